/*
 * Registers MainViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the MainViewModel binding into a map of ViewModel keyed by its class name, and KeyModule
 * adds that same name to a set of strings.
 */
package com.pelrofen.vpnmaster.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules  {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule  {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelrofen.vpnmaster.presentation.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule  {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on BindsModule.binds, so the set entry and the map key
      // name the same view model.
      return "com.pelrofen.vpnmaster.presentation.MainViewModel";
    }
  }
}
