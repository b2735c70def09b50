// Stand-in for the native ad templates (com.google.android.ads.nativetemplates), sample code that is
// never published as an artifact: a plain placeholder that shows where the native ad goes.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        text = "Ad"
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.LTGRAY)
    }

    /**
     * Sets only the background; the library's template also styles its text and call-to-action.
     */
    fun setStyles(styles: NativeTemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
    }

    /** No load gives an ad here, so the placeholder stays. */
    fun setNativeAd(nativeAd: NativeAd) {}
}
