/*
 * Supplies ObtainAllServersUseCase objects to Dagger. get asks the stored provider for a
 * ServersRepository on every call and passes it to newInstance, which calls the constructor, so
 * each get returns a new use case. create only wraps a provider; newInstance builds directly from
 * a repository you already have.
 */
package com.pelrofen.vpnmaster.domain.use_case;

import com.pelrofen.vpnmaster.data.repository.ServersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObtainAllServersUseCase_Factory implements Factory<ObtainAllServersUseCase> {
  private final Provider<ServersRepository> serversRepositoryProvider;

  public ObtainAllServersUseCase_Factory(Provider<ServersRepository> serversRepositoryProvider) {
    this.serversRepositoryProvider = serversRepositoryProvider;
  }

  @Override
  public ObtainAllServersUseCase get() {
    return newInstance(serversRepositoryProvider.get());
  }

  public static ObtainAllServersUseCase_Factory create(
      Provider<ServersRepository> serversRepositoryProvider) {
    return new ObtainAllServersUseCase_Factory(serversRepositoryProvider);
  }

  public static ObtainAllServersUseCase newInstance(ServersRepository serversRepository) {
    return new ObtainAllServersUseCase(serversRepository);
  }
}
