// Stand-in for the Google Mobile Ads SDK's native ad loader (com.google.android.gms.ads): a load
// gives no ad, so the native ad listener is never called.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor() {

    fun loadAd(adManagerAdRequest: AdManagerAdRequest) {}

    class Builder(context: Context, adUnitId: String) {
        fun forNativeAd(onNativeAdLoaded: (NativeAd) -> Unit) = this
        fun build() = AdLoader()
    }
}
