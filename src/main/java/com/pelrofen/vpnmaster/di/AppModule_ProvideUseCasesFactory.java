/*
 * Yields the UseCases object for injection. Each get() resolves a ServersRepository from the
 * stored provider and passes it to AppModule's provideUseCases, so the use cases are built on the
 * repository resolved at that moment.
 */
package com.pelrofen.vpnmaster.di;

import com.pelrofen.vpnmaster.data.repository.ServersRepository;
import com.pelrofen.vpnmaster.domain.use_case.UseCases;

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
public final class AppModule_ProvideUseCasesFactory implements Factory<UseCases> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public AppModule_ProvideUseCasesFactory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public UseCases get() {
    return provideUseCases(serversRepositoryProvider.get());
  }

  public static AppModule_ProvideUseCasesFactory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new AppModule_ProvideUseCasesFactory(serversRepositoryProvider);
  }

  public static UseCases provideUseCases(ServersRepository serversRepository) {
    // Throws NullPointerException if the module returns null. Calling this static method directly
    // gives the same check as get().
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUseCases(serversRepository));
  }
}
