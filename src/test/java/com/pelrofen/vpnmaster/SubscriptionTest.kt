/*
 * Checks BillingClientWrapper's subscription logic against FakeStore: premium state and start or
 * cancel analytics from checkSubscription, acknowledgement in onPurchasesUpdated, and the product
 * query behind availableSubscriptions. Each read of wrapper calls newInstance again, so the tests
 * need state and LiveData values to carry across those instances.
 */
package com.pelrofen.vpnmaster

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionTest : AppTest() {

    private val wrapper get() = BillingClientWrapper.newInstance(app)

    /**
     * Two checks by default, so a start or cancel is shown to be logged once even when the same
     * state is seen twice.
     */
    private fun check(times: Int = 2) = repeat(times) { wrapper.checkSubscription() }

    /**
     * Counts only events logged without data, as in "start_premium: null".
     */
    private fun count(event: String) = analyticsEvents.count { it == "$event: null" }

    @Test
    fun freeTrialStartAndCancelAreEachLoggedOnce() {
        FakeStore.responseCode = BillingResponseCode.OK
        FakeStore.purchases = listOf(FakeStore.purchase())
        // A saved "P3D" makes the active purchase count as a free trial, so start_free_trial is
        // logged instead of start_premium.
        preference.saveString("is_available_free_sub", "P3D")
        check()
        assertTrue(Utils.isPremiumBought())
        assertEquals(true, wrapper.checkSubscriptionState.value)
        assertEquals(1, count("start_free_trial"))

        // Once the purchase disappears, the cancel event matches how premium began.
        FakeStore.purchases = listOf()
        check()
        assertFalse(Utils.isPremiumBought())
        assertEquals(false, wrapper.checkSubscriptionState.value)
        assertEquals(1, count("cancel_free_trial"))
        assertEquals(0, count("cancel_premium"))
    }

    @Test
    fun paidStartAndCancelAreEachLoggedOnce() {
        FakeStore.responseCode = BillingResponseCode.OK
        FakeStore.purchases = listOf(FakeStore.purchase())
        check()
        assertTrue(Utils.isPremiumBought())
        assertEquals(1, count("start_premium"))
        assertEquals(0, count("start_free_trial"))

        FakeStore.purchases = listOf()
        check()
        assertFalse(Utils.isPremiumBought())
        assertEquals(1, count("cancel_premium"))
    }

    @Test
    fun unavailableStoreOrPendingPurchaseLeavesPremiumAsItWas() {
        Utils.isPremiumBought = true
        // Before the store answers OK, a check leaves premium as it was and the state null.
        check(1)
        assertTrue(Utils.isPremiumBought())
        assertNull(wrapper.checkSubscriptionState.value)

        FakeStore.responseCode = BillingResponseCode.OK
        // A purchase with state = 4 also leaves premium true and logs no cancel.
        FakeStore.purchases = listOf(FakeStore.purchase(state = 4))
        check(1)
        assertTrue(Utils.isPremiumBought())
        assertTrue(analyticsEvents.none { it.startsWith("cancel") })
    }

    @Test
    fun purchaseUpdateGrantsPremiumOnlyWhenAcknowledged() {
        // Premium is granted only when the update is OK, the store's answer is OK and the purchase
        // has the default state; a USER_CANCELED update, an ERROR from the store or state 4 each
        // leave it off.
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        val cancelled = BillingResult.newBuilder().setResponseCode(BillingResponseCode.USER_CANCELED).build()
        FakeStore.responseCode = BillingResponseCode.OK
        wrapper.onPurchasesUpdated(cancelled, mutableListOf(FakeStore.purchase()))
        assertFalse(Utils.isPremiumBought())

        FakeStore.responseCode = BillingResponseCode.ERROR
        wrapper.onPurchasesUpdated(ok, mutableListOf(FakeStore.purchase()))
        assertFalse(Utils.isPremiumBought())

        FakeStore.responseCode = BillingResponseCode.OK
        wrapper.onPurchasesUpdated(ok, mutableListOf(FakeStore.purchase(state = 4)))
        assertFalse(Utils.isPremiumBought())
        wrapper.onPurchasesUpdated(ok, mutableListOf(FakeStore.purchase()))
        assertTrue(Utils.isPremiumBought())
    }

    @Test
    fun productQueryFillsOrClearsTheSubscriptions() {
        FakeStore.responseCode = BillingResponseCode.OK
        FakeStore.products = listOf("weekly", "monthly", "annual", "lifetime").map { FakeStore.product(it) }
        wrapper.establishConnection()
        // The lifetime product is dropped, and the three subscription SKUs stay in query order.
        assertEquals(listOf("weekly", "monthly", "annual"), wrapper.availableSubscriptions.value!!.map { it.sku })

        FakeStore.responseCode = BillingResponseCode.SERVICE_UNAVAILABLE
        wrapper.showProducts()
        // A failed query clears the list to null instead of keeping the old one.
        assertNull(wrapper.availableSubscriptions.value)
    }
}
