/*
 * Posts plain user notifications, all on one shared channel.
 */
package com.pelrofen.vpnmaster.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.pelrofen.vpnmaster.R

object NotificationUtils {
    private const val CHANNEL_ID = "vpn_master"

    /** Posts a notification, creating its channel; a later one with the same title replaces it. */
    fun sendNotification(context: Context, title: String, message: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O onward. Creating a channel with an id that already
        // exists does not duplicate it, so the channel is created on every send.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .build()
        // Different titles get separate notifications, for example one per connection state. Two
        // different titles whose hash codes happen to be equal would still share an id, so the
        // later one would overwrite the earlier.
        manager.notify(title.hashCode(), notification)
    }
}
