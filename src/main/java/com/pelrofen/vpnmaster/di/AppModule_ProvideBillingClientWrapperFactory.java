/*
 * Adapts AppModule.provideBillingClientWrapper to Dagger's Factory interface. get() reads the
 * context from its provider and calls the module every time, so caching is left to the DoubleCheck
 * wrapper in the component.
 */
package com.pelrofen.vpnmaster.di;

import android.content.Context;

import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for BillingClientWrapper built from the application Context.
 */
public final class AppModule_ProvideBillingClientWrapperFactory implements Factory<BillingClientWrapper> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideBillingClientWrapperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingClientWrapper get() {
    return provideBillingClientWrapper(contextProvider.get());
  }

  public static AppModule_ProvideBillingClientWrapperFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBillingClientWrapperFactory(contextProvider);
  }

  public static BillingClientWrapper provideBillingClientWrapper(Context context) {
    // Throws NullPointerException if the module returns null, so a missing wrapper fails at
    // injection time rather than later.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingClientWrapper(context));
  }
}
