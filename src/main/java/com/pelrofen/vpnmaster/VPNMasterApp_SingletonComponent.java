/*
 * Builds the app-wide object graph once per process and hands it out. The constructor wires
 * AppModule's factories into cached providers, the inject methods fill the fields of the activity
 * and fragments, and viewModelFactory builds their view models. Callers reach it through
 * of(context), which reads it from VPNMasterApp, so every screen shares the same SharedPreference,
 * BillingClientWrapper and UseCases. Firestore, the servers collection and the repository are held
 * only inside the chain that builds UseCases.
 */
package com.pelrofen.vpnmaster;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelrofen.vpnmaster.common.SharedPreference;
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper;
import com.pelrofen.vpnmaster.data.repository.ServersRepository;
import com.pelrofen.vpnmaster.di.AppModule_ProvideBillingClientWrapperFactory;
import com.pelrofen.vpnmaster.di.AppModule_ProvideFirebaseFirestoreFactory;
import com.pelrofen.vpnmaster.di.AppModule_ProvideServersCollectionReferenceFactory;
import com.pelrofen.vpnmaster.di.AppModule_ProvideServersRepositoryFactory;
import com.pelrofen.vpnmaster.di.AppModule_ProvideSharedPreferenceFactory;
import com.pelrofen.vpnmaster.di.AppModule_ProvideUseCasesFactory;
import com.pelrofen.vpnmaster.domain.use_case.UseCases;
import com.pelrofen.vpnmaster.presentation.MainActivity;
import com.pelrofen.vpnmaster.presentation.MainActivity_GeneratedInjector;
import com.pelrofen.vpnmaster.presentation.MainActivity_MembersInjector;
import com.pelrofen.vpnmaster.presentation.MainViewModel_Factory;
import com.pelrofen.vpnmaster.presentation.MainViewModel_HiltModules;
import com.pelrofen.vpnmaster.presentation.ui.choose_server.ChooseServerFragment;
import com.pelrofen.vpnmaster.presentation.ui.choose_server.ChooseServerFragment_GeneratedInjector;
import com.pelrofen.vpnmaster.presentation.ui.choose_server.ChooseServerFragment_MembersInjector;
import com.pelrofen.vpnmaster.presentation.ui.main.MainFragment;
import com.pelrofen.vpnmaster.presentation.ui.main.MainFragment_GeneratedInjector;
import com.pelrofen.vpnmaster.presentation.ui.main.MainFragment_MembersInjector;
import com.pelrofen.vpnmaster.presentation.ui.pay.PaywallFragment;
import com.pelrofen.vpnmaster.presentation.ui.pay.PaywallFragment_GeneratedInjector;
import com.pelrofen.vpnmaster.presentation.ui.pay.PaywallFragment_MembersInjector;
import com.pelrofen.vpnmaster.presentation.ui.splash.SplashFragment;
import com.pelrofen.vpnmaster.presentation.ui.splash.SplashFragment_GeneratedInjector;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

/**
 * The singleton component, written by hand in place of Hilt's: AppModule's bindings, one instance
 * per @Singleton binding, and the members injection of each entry point.
 */
public final class VPNMasterApp_SingletonComponent implements MainActivity_GeneratedInjector,
    MainFragment_GeneratedInjector, ChooseServerFragment_GeneratedInjector,
    PaywallFragment_GeneratedInjector, SplashFragment_GeneratedInjector {
  /**
   * One cached instance shared by MainFragment, ChooseServerFragment and PaywallFragment.
   */
  private final Provider<SharedPreference> provideSharedPreferenceProvider;

  /**
   * Read only by the view model factory, so every MainViewModel built gets this one UseCases.
   */
  private final Provider<UseCases> provideUseCasesProvider;

  /**
   * Shared by MainActivity and PaywallFragment, so both work with the same billing wrapper.
   */
  private final Provider<BillingClientWrapper> provideBillingClientWrapperProvider;

  // The view model keys that MainViewModel_HiltModules registers.
  private final Set<String> viewModelKeys =
      Collections.singleton(MainViewModel_HiltModules.KeyModule.provide());

  /**
   * Order matters: each provider must exist before the factory that takes it is created, so
   * Firestore comes before the servers collection, that before the repository, and that before
   * UseCases. Nothing is built here yet. DoubleCheck defers each object to its first get() and
   * returns that same object afterwards.
   */
  VPNMasterApp_SingletonComponent(Context applicationContext) {
    // Wraps the application context as a provider that always returns this one instance.
    Provider<Context> contextProvider = InstanceFactory.create(applicationContext);
    provideSharedPreferenceProvider =
        DoubleCheck.provider(AppModule_ProvideSharedPreferenceFactory.create(contextProvider));
    Provider<FirebaseFirestore> provideFirebaseFirestoreProvider =
        DoubleCheck.provider(AppModule_ProvideFirebaseFirestoreFactory.create());
    Provider<CollectionReference> provideServersCollectionReferenceProvider = DoubleCheck.provider(
        AppModule_ProvideServersCollectionReferenceFactory.create(provideFirebaseFirestoreProvider));
    Provider<ServersRepository> provideServersRepositoryProvider = DoubleCheck.provider(
        AppModule_ProvideServersRepositoryFactory.create(provideServersCollectionReferenceProvider));
    provideUseCasesProvider =
        DoubleCheck.provider(AppModule_ProvideUseCasesFactory.create(provideServersRepositoryProvider));
    provideBillingClientWrapperProvider =
        DoubleCheck.provider(AppModule_ProvideBillingClientWrapperFactory.create(contextProvider));
  }

  /** The component of the application that context belongs to. */
  public static VPNMasterApp_SingletonComponent of(Context context) {
    // Goes through getApplicationContext, so an activity or fragment context works as well. It
    // throws ClassCastException if the application is not a VPNMasterApp.
    return ((VPNMasterApp) context.getApplicationContext()).getComponent();
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    // Creates a new members injector on every call, but the BillingClientWrapper it sets is the
    // cached one.
    MainActivity_MembersInjector.create(provideBillingClientWrapperProvider).injectMembers(mainActivity);
  }

  @Override
  public void injectMainFragment(MainFragment mainFragment) {
    MainFragment_MembersInjector.create(provideSharedPreferenceProvider).injectMembers(mainFragment);
  }

  @Override
  public void injectChooseServerFragment(ChooseServerFragment chooseServerFragment) {
    ChooseServerFragment_MembersInjector.create(provideSharedPreferenceProvider)
        .injectMembers(chooseServerFragment);
  }

  @Override
  public void injectPaywallFragment(PaywallFragment paywallFragment) {
    PaywallFragment_MembersInjector.create(provideBillingClientWrapperProvider,
        provideSharedPreferenceProvider).injectMembers(paywallFragment);
  }

  /**
   * Left empty because SplashFragment declares no injected fields. Hilt_SplashFragment still calls
   * it, in the same way as the other fragments.
   */
  @Override
  public void injectSplashFragment(SplashFragment splashFragment) {
  }

  /**
   * The default view model factory of the entry points: MainViewModel through MainViewModel_Factory
   * for the registered keys, every other view model from delegate.
   */
  public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
    // Each call wraps the caller's own default factory. View models that are not registered are
    // therefore still created the normal way for that owner.
    return new ViewModelProvider.Factory() {
      @NonNull
      @Override
      @SuppressWarnings("unchecked")
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Compares the class's fully qualified name with the registered keys, so only a class
        // whose exact name is registered takes this path.
        if (viewModelKeys.contains(modelClass.getName())) {
          // Builds a new MainViewModel with the shared UseCases. ViewModelProvider keeps the
          // result in the owner's store, so this runs once per store.
          return (T) MainViewModel_Factory.create(provideUseCasesProvider).get();
        }
        // Any other class goes unchanged to the owner's default factory.
        return delegate.create(modelClass);
      }
    };
  }
}
