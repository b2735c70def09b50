/*
 * Declares the method that injects members into a MainFragment.
 */
package com.pelrofen.vpnmaster.presentation.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
