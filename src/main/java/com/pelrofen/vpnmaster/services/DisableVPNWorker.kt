/*
 * Runs as a WorkManager job that stops OpenVPN and posts a "stopped" notification, but only when
 * the service status is exactly "CONNECTED". In any other state it succeeds without action.
 */
package com.pelrofen.vpnmaster.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelrofen.vpnmaster.R
import com.pelrofen.vpnmaster.common.NotificationUtils
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.OpenVPNThread

class DisableVPNWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {

        return try {
            if (OpenVPNService.getStatus() == "CONNECTED") {
                OpenVPNThread.stop()
                NotificationUtils.sendNotification(
                    context,
                    context.getString(R.string.vpn_stopped_title),
                    context.getString(R.string.vpn_stopped_desc)
                )
            }
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.retry()
        }
    }
}
