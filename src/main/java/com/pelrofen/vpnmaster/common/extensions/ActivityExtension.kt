/*
 * Adds activity helpers that send an analytics event or show a toast, using the activity itself as
 * the context.
 */
package com.pelrofen.vpnmaster.common.extensions

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pelrofen.vpnmaster.Analytics

/**
 * The data argument stays null unless the caller supplies it.
 */
fun AppCompatActivity.logEventToAnalytics(event: String, data: String? = null) =
    Analytics.logEventToFirebase(this, event, data)

fun AppCompatActivity.showMessage(message: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, message, duration).show()
