// Stand-in for the Google Mobile Ads SDK's errors (com.google.android.gms.ads).
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdError(val code: Int, val message: String, val domain: String, val cause: AdError? = null) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int, message: String, domain: String, val responseInfo: Any? = null) :
    AdError(code, message, domain)

/** Answers a load a moment later on the main thread, as the SDK does: no ad to give. */
internal fun answerNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        onFailed(LoadAdError(3, "No ad to show.", "com.google.android.gms.ads"))
    }
}
