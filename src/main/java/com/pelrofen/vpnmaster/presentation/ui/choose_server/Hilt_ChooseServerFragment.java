package com.pelrofen.vpnmaster.presentation.ui.choose_server;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pelrofen.vpnmaster.VPNMasterApp_SingletonComponent;

/**
 * Written by hand in place of Hilt's base class: injects ChooseServerFragment once, on attach, and gives it
 * the component's default view model factory.
 */
public abstract class Hilt_ChooseServerFragment extends Fragment {
  private boolean injected = false;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      VPNMasterApp_SingletonComponent.of(context).injectChooseServerFragment((ChooseServerFragment) this);
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return VPNMasterApp_SingletonComponent.of(requireContext())
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
