// Stand-in for the Mindbox Firebase module (cloud.mindbox:mindbox-firebase), which no registry serves.
package cloud.mindbox.mindbox_firebase

import cloud.mindbox.mobile_sdk.pushes.MindboxPushService

/** Firebase Cloud Messaging as the push provider of Mindbox.updatePushToken. */
object MindboxFirebase : MindboxPushService {
    override val tag: String = "FCM"
}
