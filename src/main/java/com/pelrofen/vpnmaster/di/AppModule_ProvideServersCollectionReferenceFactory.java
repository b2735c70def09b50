/*
 * Supplies the servers CollectionReference by taking a FirebaseFirestore from its provider and
 * passing it to AppModule's provideServersCollectionReference. get() repeats this on every call.
 * create() builds the factory from a provider, while the static method calls the module directly.
 */
package com.pelrofen.vpnmaster.di;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;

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
public final class AppModule_ProvideServersCollectionReferenceFactory implements Factory<CollectionReference> {
  private final Provider<FirebaseFirestore> firebaseFirestoreProvider;

  public AppModule_ProvideServersCollectionReferenceFactory(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    this.firebaseFirestoreProvider = firebaseFirestoreProvider;
  }

  @Override
  public CollectionReference get() {
    return provideServersCollectionReference(firebaseFirestoreProvider.get());
  }

  public static AppModule_ProvideServersCollectionReferenceFactory create(
      Provider<FirebaseFirestore> firebaseFirestoreProvider) {
    return new AppModule_ProvideServersCollectionReferenceFactory(firebaseFirestoreProvider);
  }

  public static CollectionReference provideServersCollectionReference(
      FirebaseFirestore firebaseFirestore) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideServersCollectionReference(firebaseFirestore));
  }
}
