/*
 * Stands in for the Play Billing client in tests. The shadow makes every BillingClient builder
 * return this one object. Each asynchronous call answers at once, on the caller's thread, with the
 * current responseCode and whatever purchases or products the test set. As an object, its state
 * lasts across tests until reset is called.
 */
package com.pelrofen.vpnmaster

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.PriceChangeConfirmationListener
import com.android.billingclient.api.PriceChangeFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * A Play store for the tests: BillingClient.newBuilder(..).build() returns it (through the shadow
 * below), and it answers with what the test set. By default it answers "billing unavailable".
 */
object FakeStore : BillingClient() {
    /**
     * With the default BILLING_UNAVAILABLE, setup and every request fail unless a test sets
     * another code.
     */
    var responseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
    var purchases = listOf<Purchase>()
    var products = listOf<SkuDetails>()

    fun reset() {
        responseCode = BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
        purchases = listOf()
        products = listOf()
    }

    /**
     * Builds a purchase from JSON with an empty signature. The default state 1 equals
     * Purchase.PurchaseState.PURCHASED.
     */
    fun purchase(state: Int = 1) = Purchase("""{"purchaseState":$state,"purchaseToken":"token"}""", "")

    /**
     * Builds a subscription product with the given id and a free trial of P3D, which is the ISO
     * 8601 duration for three days.
     */
    fun product(id: String) = SkuDetails("""{"productId":"$id","type":"subs","freeTrialPeriod":"P3D"}""")

    private fun result() = BillingResult.newBuilder().setResponseCode(responseCode).build()

    /**
     * Calls back synchronously, so setup has finished before startConnection returns.
     */
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(result())
    override fun queryPurchasesAsync(type: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(result(), purchases)
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(result(), products.filter { it.sku in params.skusList })
    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(result())
    override fun getConnectionState() = 0
    /**
     * Always reports ready, so any code that checks readiness goes straight to its requests.
     */
    override fun isReady() = true
    override fun endConnection() {}
    override fun isFeatureSupported(feature: String) = result()
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = result()
    /**
     * The synchronous query throws, so any path that uses it fails the test.
     */
    override fun queryPurchases(type: String) = throw UnsupportedOperationException()
    /**
     * Consume, price-change and history requests never call their listeners back.
     */
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {}
    override fun launchPriceChangeConfirmationFlow(a: Activity, p: PriceChangeFlowParams, l: PriceChangeConfirmationListener) {}
    override fun queryPurchaseHistoryAsync(type: String, listener: PurchaseHistoryResponseListener) {}

    /**
     * Robolectric routes Builder.build to this method. That works only because AppTest's Config
     * lists the Builder class in instrumentedPackages.
     */
    @Implements(BillingClient.Builder::class)
    class ShadowBuilder {
        @Implementation
        fun build(): BillingClient = FakeStore
    }
}
