// Stand-in for the native ad templates' style (com.google.android.ads.nativetemplates).
package com.google.android.ads.nativetemplates

import android.graphics.drawable.ColorDrawable

class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    /**
     * Only the main background colour is kept here, unlike the library builder, which also sets
     * text and button styles.
     */
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null

        fun withMainBackgroundColor(mainBackgroundColor: ColorDrawable) = apply { this.mainBackgroundColor = mainBackgroundColor }

        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}
