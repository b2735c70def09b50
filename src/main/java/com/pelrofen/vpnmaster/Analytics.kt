/*
 * Sends named events to Firebase Analytics after echoing each one to the debug log under the tag
 * analytics_log, which the tests read back. A null data sends the event with no parameters.
 */
package com.pelrofen.vpnmaster

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

object Analytics {

    /** Logs the event, with its data as the "data" parameter, to Firebase Analytics. */
    fun logEventToFirebase(context: Context, event: String, data: String? = null) {
        Log.d("analytics_log", "$event: $data")
        FirebaseAnalytics.getInstance(context).logEvent(event, data?.let { Bundle().apply { putString("data", it) } })
    }
}
