/*
 * Shared base for the app's Robolectric tests. Before each test it resets the process-wide state,
 * then a test seeds preferences, launches MainActivity through the real navigation, and drives and
 * inspects it with the helpers here. Billing calls reach FakeStore through its builder shadow.
 * BillingClient.Builder is listed for instrumentation so that shadow can take effect.
 */
package com.pelrofen.vpnmaster

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.FirebaseApp
import com.pelrofen.vpnmaster.common.SharedPreference
import com.pelrofen.vpnmaster.common.Utils
import com.pelrofen.vpnmaster.common.billing.BillingClientWrapper
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.presentation.MainActivity
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/** The app as it joins itself, launched from MainActivity, with the Play store of FakeStore. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeStore.ShadowBuilder::class], instrumentedPackages = ["com.android.billingclient.api.BillingClient\$Builder"])
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val preference get() = SharedPreference(app)
    protected lateinit var activity: MainActivity

    /**
     * Static and singleton state survives between tests in one process, so every flag is reset
     * before each launch. A null prepare result makes VpnService.prepare return null.
     */
    @Before
    fun resetState() {
        Utils.isPremiumBought = false
        VpnStatus.resetState()
        RewardedAd.fillForTests = false
        FakeStore.reset()
        ShadowVpnService.setPrepareResult(null)
        // Writing null to BillingClientWrapper's static instance field forces a new wrapper to be
        // built against the freshly reset FakeStore.
        BillingClientWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun clearFirebase() = FirebaseApp.clearInstancesForTest()

    /**
     * Preferences are written before the activity is built, so the screens read them on their
     * first start. A null server leaves any saved server untouched, while videoWatched is always
     * written.
     */
    protected fun launch(server: ServerModelItem? = null, videoWatched: Boolean = false): MainActivity {
        server?.let { preference.saveServer(it) }
        preference.putBoolean("video_watched", videoWatched)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Advances simulated time on the main looper by millis, 100 ms by default, running posted
     * tasks and any delayed ones that fall due.
     */
    protected fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Read again on every access, so after navigation it returns the new current fragment.
     */
    protected val screen: Fragment
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    protected val destination get() = (screen.parentFragment as NavHostFragment).navController.currentDestination!!.id

    protected fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    protected fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /**
     * Presses a button of the latest dialog, the positive one by default. It throws
     * ClassCastException if that dialog is not an AlertDialog.
     */
    protected fun answerDialog(button: Int = DialogInterface.BUTTON_POSITIVE) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    protected val toast: String? get() = ShadowToast.getTextOfLatestToast()

    protected val notificationTitles
        get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString("android.title") }

    /**
     * Each entry has the form "event: data" as Analytics logs it. For example, logging "connect"
     * with no data gives "connect: null".
     */
    protected val analyticsEvents get() = ShadowLog.getLogsForTag("analytics_log").map { it.msg }

    /**
     * Sends a local connectionState broadcast with the given string extras, then idles the looper
     * so the receivers run.
     */
    protected fun broadcast(vararg extras: Pair<String, String>) {
        val intent = Intent("connectionState")
        extras.forEach { intent.putExtra(it.first, it.second) }
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent)
        idle()
    }

    companion object {
        /**
         * Sample servers for the tests; US carries a username and password while FASTEST has none.
         */
        val FASTEST = ServerModelItem("fastest", "Fastest server", position = 0, profile = "fastest.ovpn")
        val US = ServerModelItem("us", "United States", position = 1, profile = "us.ovpn", username = "vpn", password = "vpn-us")
    }
}
