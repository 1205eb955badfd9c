/*
 * Receives Firebase Cloud Messaging callbacks and forwards both to the Mindbox SDK. New tokens are
 * registered with Mindbox, and incoming messages are handed over with the channel constants, the
 * app logo as the small icon and MainActivity as the activity class.
 */
package ru.syvevo.rbforecasts.service

import cloud.mindbox.mindbox_firebase.MindboxFirebase
import cloud.mindbox.mobile_sdk.Mindbox
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.ui.activity.main.MainActivity

class MindboxFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Firebase calls this whenever it issues a new token for the app.
     */
    override fun onNewToken(token: String) {
        Mindbox.updatePushToken(applicationContext, token, MindboxFirebase)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Mindbox.handleRemoteMessage(
            context = applicationContext,
            message = remoteMessage,
            channelId = CHANNEL_ID,
            channelName = CHANNEL_NAME,
            channelDescription = CHANNEL_DESCRIPTION,
            pushSmallIcon = R.drawable.rb_logo,
            activityClass = MainActivity::class.java
        )
    }

}
