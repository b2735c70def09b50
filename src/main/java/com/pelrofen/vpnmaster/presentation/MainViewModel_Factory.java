/*
 * Builds MainViewModel instances for Dagger, taking a UseCases value from the stored provider on
 * each get and passing it to newInstance, which calls the constructor.
 */
package com.pelrofen.vpnmaster.presentation;

import com.pelrofen.vpnmaster.domain.use_case.UseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UseCases> useCasesProvider;

  public MainViewModel_Factory(Provider<UseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  /**
   * Wraps the provider without resolving it; UseCases is first requested when get runs.
   */
  public static MainViewModel_Factory create(Provider<UseCases> useCasesProvider) {
    return new MainViewModel_Factory(useCasesProvider);
  }

  public static MainViewModel newInstance(UseCases useCases) {
    return new MainViewModel(useCases);
  }
}
