// Stand-in for the Mindbox mobile SDK's push-provider type (cloud.mindbox:mobile-sdk), which no registry serves.
package cloud.mindbox.mobile_sdk.pushes

/** A push provider whose device tokens Mindbox keeps, named by [tag] (for example "FCM"). */
interface MindboxPushService {
    val tag: String
}
