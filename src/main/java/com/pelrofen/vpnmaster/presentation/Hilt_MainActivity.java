/*
 * Base of MainActivity that connects it to the singleton component.
 */
package com.pelrofen.vpnmaster.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects MainActivity once, before onCreate, and
 * gives it the component's default view model factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity {
  private boolean injected = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so billingClientWrapper is already set when fragments
    // restored during onCreate attach. The flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      VPNMasterApp_SingletonComponent.of(this).injectMainActivity((MainActivity) this);
    }
    super.onCreate(savedInstanceState);
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the activity's own default factory, so only registered view models are built by the
    // component.
    return VPNMasterApp_SingletonComponent.of(this)
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
