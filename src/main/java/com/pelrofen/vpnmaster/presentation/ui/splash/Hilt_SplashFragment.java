package com.pelrofen.vpnmaster.presentation.ui.splash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects SplashFragment once, on attach, and gives it
 * the component's default view model factory.
 */
public abstract class Hilt_SplashFragment extends Fragment {
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      VPNMasterApp_SingletonComponent.of(context).injectSplashFragment((SplashFragment) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return VPNMasterApp_SingletonComponent.of(requireContext())
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
