// Stand-in for the Apphud purchase call (com.apphud.sdk): the served Apphud has no
// purchase(Activity, SkuDetails, ...). A billing stand-in: it buys nothing and answers unpaid.
package com.apphud.sdk

import android.app.Activity
import com.android.billingclient.api.SkuDetails

object Apphud {
    fun purchase(activity: Activity, details: SkuDetails, block: (purchased: Boolean) -> Unit) = block(false)
}
