/*
 * Turns each incoming Firebase message into a local notification, using its notification title and
 * body, or empty strings when the message has no notification part.
 */
package com.pelrofen.vpnmaster.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelrofen.vpnmaster.common.NotificationUtils

class VPNMasterFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        NotificationUtils.sendNotification(
            this,
            remoteMessage.notification?.title.orEmpty(),
            remoteMessage.notification?.body.orEmpty()
        )
    }
}
