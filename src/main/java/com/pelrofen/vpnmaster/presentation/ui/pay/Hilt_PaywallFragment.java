/*
 * Base of PaywallFragment. Its inject hook runs on first attach and sets the BillingClientWrapper
 * and SharedPreference from the singleton component.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay;

import com.pelrofen.vpnmaster.InjectedFragment;
import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects PaywallFragment on attach.
 */
public abstract class Hilt_PaywallFragment extends InjectedFragment {
  @Override
  protected void inject(VPNMasterApp_SingletonComponent component) {
    component.injectPaywallFragment((PaywallFragment) this);
  }
}
