// Stand-in for the Google Mobile Ads SDK's banner (com.google.android.gms.ads): a plain placeholder
// that shows where the banner goes; a load gives no ad.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/**
 * A TextView here, where the SDK's banner is a ViewGroup.
 */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    var adUnitId: String = ""
    var adSize: AdSize? = null

    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
    }

    fun loadAd(adRequest: AdRequest) {}
}
