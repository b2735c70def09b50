/*
 * Base of SplashFragment. Its hook calls the component on first attach, and that call injects
 * nothing because SplashFragment has no injected fields.
 */
package com.pelrofen.vpnmaster.presentation.ui.splash;

import com.pelrofen.vpnmaster.InjectedFragment;
import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects SplashFragment on attach.
 */
public abstract class Hilt_SplashFragment extends InjectedFragment {
  @Override
  protected void inject(VPNMasterApp_SingletonComponent component) {
    component.injectSplashFragment((SplashFragment) this);
  }
}
