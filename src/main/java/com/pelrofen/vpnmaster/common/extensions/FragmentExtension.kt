/*
 * Adds fragment helpers that log an analytics event or show a toast through the fragment's host
 * context.
 */
package com.pelrofen.vpnmaster.common.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.pelrofen.vpnmaster.Analytics

/**
 * requireContext throws IllegalStateException if the fragment is not attached, so call these only
 * while attached.
 */
fun Fragment.logEventToAnalytics(event: String, data: String? = null) =
    Analytics.logEventToFirebase(requireContext(), event, data)

fun Fragment.showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(requireContext(), message, duration).show()
