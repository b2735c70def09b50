/*
 * Fills the preference field of a MainFragment. injectMembers takes one SharedPreference from the
 * stored provider per call, and injectPreference writes it straight into the field.
 */
package com.pelrofen.vpnmaster.presentation.ui.main;

import com.pelrofen.vpnmaster.common.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<SharedPreference> preferenceProvider;

  public MainFragment_MembersInjector(Provider<SharedPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<SharedPreference> preferenceProvider) {
    return new MainFragment_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(MainFragment instance, SharedPreference preference) {
    // Direct field write, so preference has to stay non-private for this package-level access.
    instance.preference = preference;
  }
}
