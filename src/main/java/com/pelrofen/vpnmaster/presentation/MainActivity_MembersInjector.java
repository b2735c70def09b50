/*
 * Fills the billingClientWrapper field of a MainActivity from a Dagger provider. injectMembers
 * asks the provider for one BillingClientWrapper each time it runs and hands it to the static
 * injectBillingClientWrapper, which writes the field directly, so that field has to stay visible
 * to this package.
 */
package com.pelrofen.vpnmaster.presentation;

import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  public MainActivity_MembersInjector(
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    this.billingClientWrapperProvider = billingClientWrapperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<BillingClientWrapper> billingClientWrapperProvider) {
    return new MainActivity_MembersInjector(billingClientWrapperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
  }

  public static void injectBillingClientWrapper(MainActivity instance,
      BillingClientWrapper billingClientWrapper) {
    // Plain assignment: a second call replaces the earlier wrapper without any check.
    instance.billingClientWrapper = billingClientWrapper;
  }
}
