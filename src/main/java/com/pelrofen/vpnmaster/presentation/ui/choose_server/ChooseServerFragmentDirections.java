/*
 * Gives the navigation action from the choose-server screen to the paywall as a NavDirections that
 * carries only the action id and no arguments; the class cannot be instantiated.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelrofen.vpnmaster.R;

public class ChooseServerFragmentDirections {
  private ChooseServerFragmentDirections() {
  }

  public static NavDirections actionChooseServerFragmentToPaywallFragment() {
    return new ActionOnlyNavDirections(R.id.action_chooseServerFragment_to_paywallFragment);
  }
}
