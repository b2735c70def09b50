/*
 * Base of MainFragment. Its inject hook runs from InjectedFragment on first attach and sets the
 * SharedPreference from the singleton component.
 */
package com.pelrofen.vpnmaster.presentation.ui.main;

import com.pelrofen.vpnmaster.InjectedFragment;
import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects MainFragment on attach.
 */
public abstract class Hilt_MainFragment extends InjectedFragment {
  @Override
  protected void inject(VPNMasterApp_SingletonComponent component) {
    component.injectMainFragment((MainFragment) this);
  }
}
