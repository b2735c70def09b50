/*
 * Start screen that moves on to the main screen as soon as its view has been created.
 */
package com.pelrofen.vpnmaster.presentation.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.pelrofen.vpnmaster.R
import com.pelrofen.vpnmaster.common.ViewBindingPropertyDelegate
import com.pelrofen.vpnmaster.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    /**
     * The binding is dropped when the view is destroyed, so coming back to this screen inflates a
     * fresh layout.
     */
    private val binding by ViewBindingPropertyDelegate(FragmentSplashBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Navigates from onViewCreated, so the splash layout is replaced on the same pass that created
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Goes on without waiting for the store's answer, which may never come.
        findNavController().navigate(R.id.action_splashFragment_to_mainFragment)
    }
}
