/*
 * Declares the method that injects members into a SplashFragment.
 */
package com.pelrofen.vpnmaster.presentation.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
