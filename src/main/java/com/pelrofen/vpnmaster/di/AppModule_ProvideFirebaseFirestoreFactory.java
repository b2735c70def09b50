/*
 * Adapts AppModule.provideFirebaseFirestore to Dagger's Factory interface. get() calls the module
 * every time, so the component gets its single Firestore instance from the DoubleCheck wrapper
 * around this factory.
 */
package com.pelrofen.vpnmaster.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for FirebaseFirestore. It takes no inputs, so one factory instance serves all.
 */
public final class AppModule_ProvideFirebaseFirestoreFactory implements Factory<FirebaseFirestore> {
  private static final AppModule_ProvideFirebaseFirestoreFactory INSTANCE =
      new AppModule_ProvideFirebaseFirestoreFactory();

  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFirestore();
  }

  public static AppModule_ProvideFirebaseFirestoreFactory create() {
    return INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFirestore() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseFirestore());
  }
}
