/*
 * Base for the injected fragments. onAttach fills their fields from the application's singleton
 * component, and view models made through the default factory come from that same component.
 */
package com.pelrofen.vpnmaster;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * What the Hilt_ fragment classes share: each fragment is injected once, on attach, and gets the
 * component's default view model factory.
 */
public abstract class InjectedFragment extends Fragment {
  /**
   * Per-instance guard, because onAttach runs again each time the same fragment is detached and
   * re-attached.
   */
  private boolean injected = false;

  protected abstract void inject(VPNMasterApp_SingletonComponent component);

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (!injected) {
      injected = true;
      inject(VPNMasterApp_SingletonComponent.of(context));
    }
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return VPNMasterApp_SingletonComponent.of(requireContext())
        .viewModelFactory(super.getDefaultViewModelProviderFactory());
  }
}
