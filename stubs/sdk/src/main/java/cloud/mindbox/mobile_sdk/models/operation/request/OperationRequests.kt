// Stand-in for the Mindbox mobile SDK's operation request bodies (cloud.mindbox:mobile-sdk), which no registry serves.
package cloud.mindbox.mobile_sdk.models.operation.request

import cloud.mindbox.mobile_sdk.models.operation.Ids

/** The body of an operation sent with Mindbox.executeAsyncOperation. */
data class OperationBodyRequest(
    val customer: CustomerRequest? = null,
)

/** The customer an operation is about; fields left null are not changed. */
data class CustomerRequest(
    val email: String? = null,
    val mobilePhone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val ids: Ids? = null,
    val subscriptions: List<SubscriptionRequest>? = null,
)

/** A subscription of the customer to one brand's messages through one channel. */
data class SubscriptionRequest(
    val brand: String? = null,
    val pointOfContact: PointOfContactRequest? = null,
)

/** The channel of a subscription. */
enum class PointOfContactRequest {
    EMAIL,
    SMS,
    MOBILEPUSH,
}
