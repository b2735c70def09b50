package com.pelrofen.vpnmaster.di;

import com.google.firebase.firestore.CollectionReference;
import com.pelrofen.vpnmaster.data.repository.ServersRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds ServersRepository from the CollectionReference supplied by
 * documentReferenceProvider. Each get() makes a fresh module call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideServersRepositoryFactory implements Factory<ServersRepository> {
  private final Provider<CollectionReference> documentReferenceProvider;

  public AppModule_ProvideServersRepositoryFactory(
      Provider<CollectionReference> documentReferenceProvider) {
    this.documentReferenceProvider = documentReferenceProvider;
  }

  @Override
  public ServersRepository get() {
    return provideServersRepository(documentReferenceProvider.get());
  }

  public static AppModule_ProvideServersRepositoryFactory create(
      Provider<CollectionReference> documentReferenceProvider) {
    return new AppModule_ProvideServersRepositoryFactory(documentReferenceProvider);
  }

  public static ServersRepository provideServersRepository(CollectionReference documentReference) {
    // A null result from the module throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServersRepository(documentReference));
  }
}
