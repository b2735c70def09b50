/*
 * Produces the SharedPreference for injection. Each get() pulls a Context from the stored provider
 * and hands it to AppModule's provideSharedPreference.
 */
package com.pelrofen.vpnmaster.di;

import android.content.Context;

import com.pelrofen.vpnmaster.common.SharedPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideSharedPreferenceFactory implements Factory<SharedPreference> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreference get() {
    return provideSharedPreference(contextProvider.get());
  }

  public static AppModule_ProvideSharedPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSharedPreferenceFactory(contextProvider);
  }

  public static SharedPreference provideSharedPreference(Context context) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException, so the
    // returned value is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSharedPreference(context));
  }
}
