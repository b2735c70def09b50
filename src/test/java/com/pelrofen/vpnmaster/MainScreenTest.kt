/*
 * Drives the main VPN screen of a launched app. Each test launches with a saved server (US or
 * FASTEST) and optionally videoWatched, then clicks views or sends state and traffic broadcasts.
 * It then reads back texts, drawable resource ids, toasts, the navigation destination,
 * notifications and OpenVPNService's status. Flags such as Utils.isPremiumBought are set before
 * launch, so the first layout already reflects them.
 */
package com.pelrofen.vpnmaster

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.pelrofen.vpnmaster.common.Utils
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MainScreenTest : AppTest() {

    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Gives the resource id that Robolectric's shadow recorded when the drawable was created, so
     * it can be compared with R.drawable ids; it only works for drawables built from a resource.
     */
    private fun image(id: Int) = shadowOf(view<ImageView>(id).drawable).createdFromResId

    /**
     * idle(1000) runs before each read so repeated calls see later updates. "73 ms" becomes 73,
     * and text without a number throws and fails the test.
     */
    private fun ping(): Int {
        idle(1000)
        return text(R.id.selected_vpn_ping).removeSuffix(" ms").toInt()
    }

    @Test
    fun savedServerIsShownWithFlagPingCountersAndBanner() {
        launch(US)
        assertEquals(R.drawable.us, image(R.id.selected_vpn_icon))
        assertEquals("United States", text(R.id.selected_vpn_name))
        // Two reads a second apart must both land in 51..99, so a normal server's ping has to stay
        // in that band on every refresh, not just the first.
        assertTrue(ping() in 51..99)
        assertTrue(ping() in 51..99)
        assertEquals("0.0", text(R.id.byteInTv))
        assertEquals("0.0", text(R.id.byteOutTv))
        // Without premium, the banner is the container's first child.
        assertTrue(view<ViewGroup>(R.id.adView_container).getChildAt(0) is AdView)
    }

    @Test
    fun fastestServerPingsUnderFiftyAndPremiumHasNoBanner() {
        Utils.isPremiumBought = true
        launch(FASTEST)
        // Five successive samples must all fall in 0..49, where a normal server shows 51..99.
        repeat(5) { assertTrue(ping() in 0..49) }
        assertEquals(View.GONE, view<View>(R.id.adView_container).visibility)
    }

    @Test
    fun pingLoopEndsWithTheScreen() {
        launch(US)
        // commitNow removes the nav host at once, so the following idle runs with the screen
        // already gone. The test has no assertion: it passes as long as no late ping update
        // throws.
        activity.supportFragmentManager.beginTransaction().remove(screen.parentFragment!!).commitNow()
        idle(2000)
    }

    @Test
    fun connectWithoutPremiumOrRewardOpensPaywall() {
        launch(US)
        click(R.id.vpnBtn)
        assertEquals(R.id.paywallFragment, destination)
        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun connectStartsTheServersProfile() {
        // videoWatched = true lets a non-premium user connect.
        launch(US, videoWatched = true)
        click(R.id.vpnBtn)
        assertEquals("Connecting...", toast)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertEquals("CONNECT", text(R.id.connect_status))
        assertEquals(R.drawable.ic_vpn_enabled, image(R.id.vpnBtn))
    }

    @Test
    fun connectWithoutInternetOnlyWarns() {
        launch(US, videoWatched = true)
        // With no active network, the click only toasts and the status stays DISCONNECTED.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        click(R.id.vpnBtn)
        assertEquals("you have no internet connection !!", toast)
        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun connectWaitsForVpnPermission() {
        // Makes VpnService.prepare return an intent, so the click has to ask for permission first.
        // The connect only happens once RESULT_OK is delivered and idle() runs the queued work.
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP_VPN"))
        launch(US, videoWatched = true)
        click(R.id.vpnBtn)
        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("CONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun connectionStatesChangeTheScreenOrToast() {
        launch(US)
        broadcast("state" to "CONNECTED")
        assertEquals("CONNECT", text(R.id.connect_status))
        assertEquals(app.getColor(R.color.second_text_color), view<TextView>(R.id.connect_status).currentTextColor)
        assertEquals(R.drawable.ic_vpn_active, image(R.id.vpn_status))
        broadcast("state" to "DISCONNECTED")
        assertEquals("DISCONNECT", text(R.id.connect_status))
        assertEquals(app.getColor(R.color.white), view<TextView>(R.id.connect_status).currentTextColor)
        assertEquals(R.drawable.ic_vpn_disabled, image(R.id.vpnBtn))
        assertEquals(R.drawable.ic_vpn_disable, image(R.id.vpn_status))
        // These intermediate states leave the label alone and only toast, one message per state.
        mapOf(
            "WAIT" to "waiting for server connection!!",
            "AUTH" to "server authenticating!!",
            "RECONNECTING" to "Reconnecting...",
            "NONETWORK" to "No network connection"
        ).forEach { (state, message) ->
            broadcast("state" to state)
            assertEquals(message, toast)
        }
    }

    @Test
    fun trafficCountersScaleTheNumberAfterTheSeparator() {
        launch(US)
        // The number after " - " is scaled: 500 shows 4.0 and 2500,5 shows 20.0, both matching the
        // number times 0.008 (500 × 8 / 1000).
        broadcast("byteIn" to "x - 500", "byteOut" to "y - 2500,5")
        assertEquals("4.0", text(R.id.byteInTv))
        assertEquals("20.0", text(R.id.byteOutTv))
        // Values without the " - " separator are ignored, so the counters keep 4.0 and 20.0.
        broadcast("byteIn" to "600", "byteOut" to "700")
        assertEquals("4.0", text(R.id.byteInTv))
        assertEquals("20.0", text(R.id.byteOutTv))
    }

    @Test
    fun disconnectAsksThenStopsAndNotifies() {
        launch(US, videoWatched = true)
        click(R.id.vpnBtn)
        // Traffic is sent first so the later 0.0 checks prove that disconnect resets the counters,
        // not that they never moved.
        broadcast("byteIn" to "x - 500", "byteOut" to "y - 500")
        click(R.id.vpnBtn)
        // The negative answer keeps the connection; the default answerDialog() confirms, as the
        // DISCONNECTED status then shows.
        answerDialog(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        click(R.id.vpnBtn)
        answerDialog()
        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
        assertEquals("0.0", text(R.id.byteInTv))
        assertEquals("0.0", text(R.id.byteOutTv))
        assertEquals("DISCONNECT", text(R.id.connect_status))
        // Exactly one notification is posted, with the title "VPN disabled".
        assertEquals(listOf("VPN disabled"), notificationTitles)
    }
}
