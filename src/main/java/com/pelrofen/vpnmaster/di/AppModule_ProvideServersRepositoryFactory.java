/*
 * Sits between the CollectionReference provider and AppModule.provideServersRepository. The
 * constructor only stores the provider, and the reference is fetched inside get(), so building the
 * factory makes no provider call.
 */
package com.pelrofen.vpnmaster.di;

import com.google.firebase.firestore.CollectionReference;
import com.pelrofen.vpnmaster.data.repository.ServersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds ServersRepository from the CollectionReference supplied by
 * serversCollectionReferenceProvider. Each get() makes a fresh module call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideServersRepositoryFactory implements Factory<ServersRepository> {
  // The provider is held rather than resolved, so each get() asks it anew. Whether that yields the
  // same reference depends on how the provider is scoped.
  private final Provider<CollectionReference> serversCollectionReferenceProvider;

  public AppModule_ProvideServersRepositoryFactory(
      Provider<CollectionReference> serversCollectionReferenceProvider) {
    this.serversCollectionReferenceProvider = serversCollectionReferenceProvider;
  }

  @Override
  public ServersRepository get() {
    return provideServersRepository(serversCollectionReferenceProvider.get());
  }

  public static AppModule_ProvideServersRepositoryFactory create(
      Provider<CollectionReference> serversCollectionReferenceProvider) {
    return new AppModule_ProvideServersRepositoryFactory(serversCollectionReferenceProvider);
  }

  public static ServersRepository provideServersRepository(CollectionReference serversCollectionReference) {
    // A null from the module becomes a NullPointerException here instead of a null repository
    // being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServersRepository(serversCollectionReference));
  }
}
