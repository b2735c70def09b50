/*
 * Base of ChooseServerFragment. Its inject hook runs from InjectedFragment on first attach and
 * sets the fragment's SharedPreference from the singleton component.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server;

import com.pelrofen.vpnmaster.InjectedFragment;
import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects ChooseServerFragment on attach.
 */
public abstract class Hilt_ChooseServerFragment extends InjectedFragment {
  @Override
  protected void inject(VPNMasterApp_SingletonComponent component) {
    component.injectChooseServerFragment((ChooseServerFragment) this);
  }
}
