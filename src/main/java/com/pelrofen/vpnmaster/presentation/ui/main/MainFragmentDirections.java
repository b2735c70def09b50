/*
 * Gives the two navigation actions out of the main screen, one to the paywall and one to server
 * selection. Each is an argument-free NavDirections built from its action id in R.
 */
package com.pelrofen.vpnmaster.presentation.ui.main;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelrofen.vpnmaster.R;

public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  public static NavDirections actionMainFragmentToPaywallFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_paywallFragment);
  }

  public static NavDirections actionMainFragmentToChooseServerFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_chooseServerFragment);
  }
}
