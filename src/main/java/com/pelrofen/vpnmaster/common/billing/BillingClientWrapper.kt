/*
 * Wraps Google Play Billing for subscriptions. It connects, queries three subscription SKUs into
 * availableSubscriptions, starts purchases through Apphud, acknowledges purchased items, and
 * checks owned subscriptions to set premium status. Premium status is kept in SharedPreference and
 * Utils.isPremiumBought, and checkSubscription publishes it on checkSubscriptionState.
 * establishConnection has to run before showProducts or launchPurchaseFlow, because those use
 * billingClient without connecting it, while checkSubscription connects its own replacement
 * client. Preference flags make each start and cancel analytics event be logged once per change of
 * subscription state.
 */
package com.pelrofen.vpnmaster.common.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.apphud.sdk.Apphud
import com.pelrofen.vpnmaster.Analytics
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.Utils
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class BillingClientWrapper(private val context: Context) : PurchasesUpdatedListener {

    /**
     * checkSubscription reassigns this, so later calls use whichever client was built last.
     */
    private var billingClient: BillingClient

    /**
     * Null until a product query succeeds, and set back to null whenever a query fails.
     */
    private val _availableSubscriptions = MutableStateFlow<List<SkuDetails>?>(null)
    val availableSubscriptions: StateFlow<List<SkuDetails>?> = _availableSubscriptions

    /**
     * Null until checkSubscription completes a query; after that it holds the premium flag that
     * run ended with.
     */
    private val _checkSubscriptionState = MutableStateFlow<Boolean?>(null)
    val checkSubscriptionState: StateFlow<Boolean?> = _checkSubscriptionState
    private var currentLaunchedFlowSkuDetails: SkuDetails? = null
    private val sharedPreference: SharedPreference = SharedPreference(context)

    companion object {
        private var instance: BillingClientWrapper? = null
        const val TAG: String = "billing_log"

        // Returns the cached instance when one exists, so only the context from the first call is
        // kept for all later calls.
        fun newInstance(context: Context) = if (instance == null) {

            instance = BillingClientWrapper(context)
            instance!!
        } else {
            instance!!
        }
    }

    init {
        billingClient = BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only an OK result with a non-null list is handled, and cancellations and errors are
        // ignored. Each purchase goes to verifySubPurchase, which acknowledges only PURCHASED
        // ones.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                verifySubPurchase(purchase)
            }
        }
    }

    fun establishConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                // Reconnects on every disconnect. Each later successful setup runs the product
                // query again.
                establishConnection()
            }
        })
    }

    /**
     * Queries the weekly, monthly and annual subscriptions asynchronously. The result arrives
     * through availableSubscriptions, not as a return value.
     */
    fun showProducts() {
        val skuList: ArrayList<String> = ArrayList()
        skuList.add("weekly")
        skuList.add("monthly")
        skuList.add("annual")

        val params = SkuDetailsParams.newBuilder()

        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetails ->

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
                _availableSubscriptions.value = skuDetails
                Log.d(TAG, "showProducts: $skuDetails")
            } else {
                _availableSubscriptions.value = null
            }
        }
    }

    /**
     * With null details it only re-runs the product query, so the caller can retry once
     * availableSubscriptions fills.
     */
    fun launchPurchaseFlow(activity: Activity, skuDetails: SkuDetails?) {
        if (skuDetails != null) {

            BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()

            // checkSubscription reads this saved trial period later to tell a trial start from a
            // paid start; a blank value counts as no trial.
            sharedPreference.saveString("is_available_free_sub", skuDetails.freeTrialPeriod)

            currentLaunchedFlowSkuDetails = skuDetails

            Apphud.purchase(activity,skuDetails){}

        } else {
            showProducts()
        }
    }
    fun verifySubPurchase(purchase: Purchase) {

        // Only PURCHASED purchases are acknowledged; pending ones are only logged.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Premium is recorded only after the acknowledgement returns OK, in
                    // preferences and in the shared Utils flag.
                    sharedPreference.saveSubscription(true)
                    Utils.isPremiumBought = true

                }
            }
        }

        Log.d(TAG, "Purchase Token: <hidden>")
        Log.d(TAG, "Purchase Time: ${purchase.purchaseTime}")
        Log.d(TAG, "Purchase OrderID: ${purchase.orderId}")
    }

    /**
     * Builds a new client with a listener that does nothing and connects it. Unlike
     * establishConnection, it does not reconnect when disconnected.
     */
    fun checkSubscription() {
        val billingClient: BillingClient =
            BillingClient.newBuilder(context).enablePendingPurchases()
                .setListener { _, _ -> }
                .build()

        // From here on, showProducts, verifySubPurchase and the retry in establishConnection all
        // use this new client.
        this.billingClient = billingClient

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { queryResult, purchases ->
                        val hasPurchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        if (queryResult.responseCode == BillingClient.BillingResponseCode.OK && hasPurchased) {
                            sharedPreference.saveSubscription(true)
                            Utils.isPremiumBought = true
                            // A saved free trial period means the subscription was started as a trial
                            val isFreeOffer = sharedPreference.getString("is_available_free_sub")
                            if (!isFreeOffer.isNullOrBlank()) {

                                if(!sharedPreference.getBoolean("is_start_free_premium_event_logged") ){
                                    Analytics.logEventToFirebase(context, "start_free_trial")
                                    sharedPreference.putBoolean("is_start_free_premium_event_logged", true)
                                    sharedPreference.putBoolean("is_cancel_premium_event_logged", false)

                                }
                                // Remembered so that the cancel branch can pick the matching event
                                // on a later check.
                                sharedPreference.putBoolean("is_prev_sub_free", true)
                            } else {
                                if(!sharedPreference.getBoolean("is_start_premium_event_logged") ){

                                    Analytics.logEventToFirebase(context, "start_premium")
                                    sharedPreference.putBoolean("is_start_premium_event_logged", true)
                                    sharedPreference.putBoolean("is_cancel_premium_event_logged", false)

                                }
                                sharedPreference.putBoolean("is_prev_sub_free", false)

                            }
                        } else {
                            // Cancellation is handled only when the list is empty. A non-empty
                            // list with nothing PURCHASED, or a failed query that still returned
                            // entries, leaves the saved status unchanged.
                            if (purchases.isEmpty() ) {

                                if (!sharedPreference.getBoolean("is_cancel_premium_event_logged")) {

                                    // is_prev_sub_free, written on the last premium start, decides
                                    // which cancel event is sent.
                                    if (sharedPreference.getBoolean("is_prev_sub_free")) {
                                        Analytics.logEventToFirebase(context, "cancel_free_trial")
                                    } else {
                                        Analytics.logEventToFirebase(context, "cancel_premium")
                                    }
                                    sharedPreference.putBoolean("is_cancel_premium_event_logged", true)
                                    // Clearing both start flags lets the next purchase be logged
                                    // again.
                                    sharedPreference.putBoolean("is_start_free_premium_event_logged", false)
                                    sharedPreference.putBoolean("is_start_premium_event_logged", false)
                                }

                                sharedPreference.saveSubscription(false)
                                Utils.isPremiumBought = false
                            }
                        }
                        // Published after every query that completes, including the unchanged
                        // case, so it can repeat the value from an earlier run.
                        _checkSubscriptionState.value = Utils.isPremiumBought
                        Log.d(TAG, "onBillingSetupFinished: ${Utils.isPremiumBought}")
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}

        })

    }
}
