/*
 * Shows the privacy policy and returns to the previous screen when the accept button is pressed.
 */
package com.pelrofen.vpnmaster.presentation.ui.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelrofen.vpnmaster.common.ViewBindingPropertyDelegate
import com.pelrofen.vpnmaster.databinding.FragmentPrivacyPolicyBinding

class PrivacyPolicyFragment : Fragment() {

    private val binding by ViewBindingPropertyDelegate(FragmentPrivacyPolicyBinding::inflate)

    /**
     * Ignores the inflater and container; the delegate inflates the binding from the fragment's
     * own layoutInflater.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigateUp pops back to whichever screen opened this one.
        binding.acceptBtn.setOnClickListener { findNavController().navigateUp() }
    }
}
