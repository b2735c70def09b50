/*
 * Gives the navigation action from the paywall to the privacy policy screen as an argument-free
 * NavDirections built from its action id.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelrofen.vpnmaster.R;

public class PaywallFragmentDirections {
  private PaywallFragmentDirections() {
  }

  public static NavDirections actionPaywallFragmentToPrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_paywallFragment_to_privacyPolicyFragment);
  }
}
