/*
 * Declares the single method that injects members into a MainActivity.
 */
package com.pelrofen.vpnmaster.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
