/*
 * Builds ServersRepositoryImpl instances by calling its constructor with a CollectionReference
 * from the stored provider, once per get() call. create() wraps a provider, and newInstance()
 * takes the reference directly without any provider.
 */
package com.pelrofen.vpnmaster.domain.repository;

import com.google.firebase.firestore.CollectionReference;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ServersRepositoryImpl_Factory implements Factory<ServersRepositoryImpl> {
  private final Provider<CollectionReference> serversCollectionReferenceProvider;

  public ServersRepositoryImpl_Factory(
      Provider<CollectionReference> serversCollectionReferenceProvider) {
    this.serversCollectionReferenceProvider = serversCollectionReferenceProvider;
  }

  @Override
  public ServersRepositoryImpl get() {
    return newInstance(serversCollectionReferenceProvider.get());
  }

  public static ServersRepositoryImpl_Factory create(
      Provider<CollectionReference> serversCollectionReferenceProvider) {
    return new ServersRepositoryImpl_Factory(serversCollectionReferenceProvider);
  }

  public static ServersRepositoryImpl newInstance(CollectionReference serversCollectionReference) {
    // Unlike the module-backed factories, no null check is applied here: the constructor receives
    // whatever reference it is given.
    return new ServersRepositoryImpl(serversCollectionReference);
  }
}
