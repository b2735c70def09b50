/*
 * Gives the single navigation action from the splash screen to the main screen as an argument-free
 * NavDirections built from its action id.
 */
package com.pelrofen.vpnmaster.presentation.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelrofen.vpnmaster.R;

public class SplashFragmentDirections {
  private SplashFragmentDirections() {
  }

  public static NavDirections actionSplashFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment);
  }
}
