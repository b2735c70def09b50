/*
 * Declares the method that injects members into a PaywallFragment.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
