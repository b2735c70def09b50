/*
 * Declares the method that injects members into a ChooseServerFragment.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server;

public interface ChooseServerFragment_GeneratedInjector {
  void injectChooseServerFragment(ChooseServerFragment chooseServerFragment);
}
