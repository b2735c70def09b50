/*
 * Runs the app's background parts: the Firebase messaging service, DisableVPNWorker through a real
 * WorkManager, and the analytics logged by list actions. Results are read from notificationTitles,
 * the NotificationManager shadow, OpenVPNService's status and analyticsEvents.
 */
package com.pelrofen.vpnmaster

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.pelrofen.vpnmaster.services.DisableVPNWorker
import com.pelrofen.vpnmaster.services.VPNMasterFirebaseMessagingService
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ServicesTest : AppTest() {

    @Test
    fun pushMessageIsPostedAsNotification() {
        val message = Bundle().apply {
            // With gcm.n.e set to "1", RemoteMessage treats the bundle as a notification message
            // whose title and body come from gcm.n.title and gcm.n.body.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Stay safe")
            putString("gcm.n.body", "Connect before you browse")
        }
        Robolectric.buildService(VPNMasterFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(message))
        assertEquals(listOf("Stay safe"), notificationTitles)
        val notification = org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            .allNotifications.single()
        // "android.text" is the key of Notification.EXTRA_TEXT.
        assertEquals("Connect before you browse", notification.extras.getString("android.text"))
    }

    @Test
    fun stopWorkerStopsOnlyAConnectedVpn() {
        // WorkManager.getInstance needs an initialised WorkManager, so a default Configuration is
        // set up first.
        WorkManager.initialize(app, Configuration.Builder().build())
        // Each run enqueues a fresh worker and polls up to 200 × 50 ms (10 s), idling the main
        // looper between polls while the worker runs in the background. A worker that never
        // finishes returns an unfinished state and the assertion fails.
        val run = {
            val request = OneTimeWorkRequest.Builder(DisableVPNWorker::class.java).build()
            WorkManager.getInstance(app).enqueue(request)
            val info = { WorkManager.getInstance(app).getWorkInfoById(request.id).get() }
            for (i in 1..200) if (info()?.state?.isFinished != true) Thread.sleep(50).also { idle() }
            idle()
            info().state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, run())
        // With the VPN not connected, the worker succeeds without posting anything.
        assertEquals(listOf<String>(), notificationTitles)

        VpnStatus.updateState(app, "CONNECTED")
        idle()
        assertEquals(WorkInfo.State.SUCCEEDED, run())
        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
        assertEquals(listOf(app.getString(R.string.vpn_stopped_title)), notificationTitles)
    }

    @Test
    fun analyticsEventsCarryTheirData() {
        launch(US)
        click(R.id.selected_vpn_server)
        assertTrue("select_server_page: null" in analyticsEvents)
        val list = view<RecyclerView>(R.id.servers_rv)
        // Position 2 is Germany, after Fastest and US. Events are logged as "name: data", with
        // null when an event carries no data.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue("select_server: Germany" in analyticsEvents)
    }
}
