/*
 * Fills two fields of a PaywallFragment, billingClientWrapper and sharedPreference, from two
 * Dagger providers. injectMembers resolves each provider once per call and hands the values to two
 * static methods that write the fields directly. Either static method can also be called alone to
 * set just its own field.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay;

import com.pelrofen.vpnmaster.common.SharedPreference;
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<BillingClientWrapper> billingClientWrapperProvider;

  private final Provider<SharedPreference> sharedPreferenceProvider;

  public PaywallFragment_MembersInjector(
      Provider<BillingClientWrapper> billingClientWrapperProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    this.billingClientWrapperProvider = billingClientWrapperProvider;
    this.sharedPreferenceProvider = sharedPreferenceProvider;
  }

  public static MembersInjector<PaywallFragment> create(
      Provider<BillingClientWrapper> billingClientWrapperProvider,
      Provider<SharedPreference> sharedPreferenceProvider) {
    return new PaywallFragment_MembersInjector(billingClientWrapperProvider, sharedPreferenceProvider);
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    // The billing wrapper is set before the preference. If the second provider throws,
    // billingClientWrapper already holds its new value while sharedPreference keeps the old one.
    injectBillingClientWrapper(instance, billingClientWrapperProvider.get());
    injectSharedPreference(instance, sharedPreferenceProvider.get());
  }

  public static void injectBillingClientWrapper(PaywallFragment instance,
      BillingClientWrapper billingClientWrapper) {
    instance.billingClientWrapper = billingClientWrapper;
  }

  public static void injectSharedPreference(PaywallFragment instance,
      SharedPreference sharedPreference) {
    instance.sharedPreference = sharedPreference;
  }
}
