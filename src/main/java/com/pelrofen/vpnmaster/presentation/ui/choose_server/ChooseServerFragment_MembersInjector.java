/*
 * Supplies a ChooseServerFragment with its SharedPreference. injectMembers takes one value from
 * the stored provider per call and passes it to injectSetSharedPreference.
 */
package com.pelrofen.vpnmaster.presentation.ui.choose_server;

import com.pelrofen.vpnmaster.common.SharedPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseServerFragment_MembersInjector implements MembersInjector<ChooseServerFragment> {
  private final Provider<SharedPreference> sharedPreferenceProvider;

  public ChooseServerFragment_MembersInjector(
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<ChooseServerFragment> create(
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new ChooseServerFragment_MembersInjector(sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(ChooseServerFragment instance) {
    injectSetSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectSetSharedPreference(ChooseServerFragment instance,
      SharedPreference sharedPreference) {
    // Goes through the fragment's setter instead of a field write, so any logic inside
    // setSharedPreference runs during injection.
    instance.setSharedPreference(sharedPreference);
  }
}
