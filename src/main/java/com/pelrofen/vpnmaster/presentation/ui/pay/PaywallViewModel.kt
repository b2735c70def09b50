/*
 * Connects a billing wrapper when the paywall view model is created, then starts purchases through
 * it.
 */
package com.pelrofen.vpnmaster.presentation.ui.pay

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.billingclient.api.SkuDetails
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper

class PaywallViewModel(application: Application) : AndroidViewModel(application) {
    var billingClient: BillingClientWrapper =
        BillingClientWrapper.newInstance(application)

    init {

        billingClient.establishConnection()

    }

    /**
     * The activity is passed on each call rather than stored.
     */
    fun buy(activity: Activity, skuDetails: SkuDetails) {

        billingClient.launchPurchaseFlow(activity = activity, skuDetails = skuDetails)
    }
}
