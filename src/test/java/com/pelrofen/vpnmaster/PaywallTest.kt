/*
 * Exercises the paywall, reached by tapping connect without premium or a reward. It covers tariff
 * selection, the start button's purchase path through FakeStore and the billing wrapper, the
 * rewarded-ad bonus button and navigation away. openPaywall asserts the destination itself, so
 * every test starts from a known screen. Billing answers come from FakeStore fields set
 * beforehand, and ad loads succeed only after RewardedAd.fillForTests is set. Side effects are
 * read back from toast, analyticsEvents and preference.
 */
package com.pelrofen.vpnmaster

import android.view.View
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.rewarded.RewardedAd
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.presentation.view.TariffItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PaywallTest : AppTest() {

    private fun openPaywall() {
        launch(US)
        click(R.id.vpnBtn)
        assertEquals(R.id.paywallFragment, destination)
    }

    /**
     * A selected tariff is shown enlarged, so a vertical scale above 1 marks the checked one.
     */
    private fun checked(id: Int) = view<TariffItemView>(id).scaleY > 1f

    private fun visibility(id: Int) = view<View>(id).visibility

    @Test
    fun tariffSelectionMovesTheCheckAndSaveLabels() {
        openPaywall()
        // Weekly starts selected. A save label is hidden on the selected plan and shown again once
        // that plan is deselected.
        assertTrue(checked(R.id.weekly))
        assertEquals(View.VISIBLE, visibility(R.id.monthly_save))
        click(R.id.monthly)
        assertTrue(checked(R.id.monthly))
        assertFalse(checked(R.id.weekly))
        assertEquals(View.GONE, visibility(R.id.monthly_save))
        assertEquals(View.VISIBLE, visibility(R.id.annual_save))
        click(R.id.annual)
        assertTrue(checked(R.id.annual))
        assertFalse(checked(R.id.monthly))
        assertEquals(View.VISIBLE, visibility(R.id.monthly_save))
        assertEquals(View.GONE, visibility(R.id.annual_save))
    }

    @Test
    fun startWaitsForProductsThenBuysTheSelectedPlan() {
        openPaywall()
        // Before any products arrive, start only toasts.
        click(R.id.start_btn)
        assertEquals("Loading subscription items. Wait!", toast)

        // Only the weekly product exists. establishConnection and idle() deliver it before the
        // clicks below.
        FakeStore.responseCode = BillingClient.BillingResponseCode.OK
        FakeStore.products = listOf(FakeStore.product("weekly"))
        activity.billingClientWrapper.establishConnection()
        idle()
        // With products loaded, picking a plan leads to a purchase attempt: a missing product
        // toasts. The weekly purchase records "P3D", yet Apphud.purchase answers false, so premium
        // stays off.
        click(R.id.annual)
        assertEquals("This item not found! Try again", toast)
        click(R.id.weekly)
        assertEquals("P3D", preference.getString("is_available_free_sub"))
        assertFalse(Utils.isPremiumBought())
    }

    @Test
    fun closeGoesBackAndPremiumHasNoAdSlot() {
        Utils.isPremiumBought = true
        launch()
        click(R.id.upgrade_premium)
        // A premium user gets no native ad slot on the paywall, and close returns to the list it
        // was opened from.
        assertEquals(View.GONE, visibility(R.id.my_template))
        click(R.id.close)
        assertEquals(R.id.chooseServerFragment, destination)
    }

    @Test
    fun rewardedAdNeedsNetwork() {
        openPaywall()
        // With no network, the bonus button only toasts and logs no watch_ad event.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(R.id.bonus_time_wrapper)
        assertEquals("No internet connection", toast)
        assertTrue(analyticsEvents.none { it.startsWith("watch_ad") })
    }

    @Test
    fun failedAdLoadIsReportedAndCanBeRetried() {
        openPaywall()
        // performClick is used so that nothing queued runs yet, letting the test see the loading
        // state. The no-fill answer that answerNoFill posts to the main looper arrives only on
        // idle(), with code 3 and "No ad to show.".
        view<View>(R.id.bonus_time_wrapper).performClick()
        assertEquals(View.VISIBLE, visibility(R.id.progress_bar))
        assertFalse(view<View>(R.id.bonus_time_wrapper).isEnabled)
        idle()
        assertEquals("No ad to show.", toast)
        assertEquals(View.GONE, visibility(R.id.progress_bar))
        assertTrue(view<View>(R.id.bonus_time_wrapper).isEnabled)
        assertTrue(analyticsEvents.any { it.startsWith("ad_fail_load: errorCode: 3") })
        // A failed load saves no reward, and the re-enabled button allows another try.
        assertFalse(preference.getBoolean("video_watched"))
    }

    @Test
    fun adAnswerAfterThePaywallClosedIsDropped() {
        openPaywall()
        // The nav host is captured before closing so its pending pop can be finished explicitly.
        val navHost = screen.parentFragment!!
        view<View>(R.id.bonus_time_wrapper).performClick()
        // Close is pressed while the ad load is still queued. The late answer delivered by idle()
        // must not move navigation away from mainFragment.
        view<View>(R.id.close).performClick()
        navHost.childFragmentManager.executePendingTransactions()
        idle()
        assertEquals(R.id.mainFragment, destination)
    }

    @Test
    fun thirdRewardUnlocksAndLeavesThePaywall() {
        openPaywall()
        // Once loads succeed, a single click runs through three dismissed ads and one granted
        // reward. It then saves video_watched and leaves for the main screen.
        RewardedAd.fillForTests = true
        click(R.id.bonus_time_wrapper)
        assertEquals(R.id.mainFragment, destination)
        assertTrue(preference.getBoolean("video_watched"))
        assertEquals(1, analyticsEvents.count { it.startsWith("watch_ad_reward_granted") })
        assertEquals(3, analyticsEvents.count { it.startsWith("watch_ad_dismissed") })
    }

    @Test
    fun privacyPolicyOpensAndAcceptReturns() {
        openPaywall()
        click(R.id.privacy_policy)
        assertEquals(R.id.privacyPolicyFragment, destination)
        click(R.id.accept_btn)
        assertEquals(R.id.paywallFragment, destination)
    }
}
