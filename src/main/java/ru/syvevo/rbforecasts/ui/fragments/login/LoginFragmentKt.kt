/*
 * Sends customer data from a UIUserDataModel to the Mindbox SDK, and rebuilds session data from
 * stored JSON. Both SDK functions send email, phone, the user id under the "rBID" key, and three
 * subscriptions to one brand, for push, SMS and email. Registration also sends first and last name
 * under a fixed operation name. Authorization sends no names and takes its operation name from the
 * caller. Both hand the request to executeAsyncOperation and return without waiting for its
 * outcome.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.content.Context
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.models.operation.Ids
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerRequest
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.models.operation.request.PointOfContactRequest
import cloud.mindbox.mobile_sdk.models.operation.request.SubscriptionRequest
import com.google.gson.Gson
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserSharedData

/**
 * The operation name is fixed, and only this request carries firstName and lastName along with the
 * contact fields.
 */
internal fun registerCustomer(uiUserData: UIUserDataModel, context: Context) {
    Mindbox.executeAsyncOperation(
        context = context,
        operationSystemName = "mobileapp.RegisterCustomer",
        operationBody = OperationBodyRequest(
            customer = CustomerRequest(
                email = uiUserData.email,
                mobilePhone = uiUserData.phone,
                firstName = uiUserData.firstName,
                lastName = uiUserData.lastName,
                subscriptions = listOf(
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.MOBILEPUSH
                    ),
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.SMS
                    ),
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.EMAIL
                    ),
                ),
                ids = Ids(
                    "rBID" to uiUserData.id.toString()
                )
            )
        )
    )
}

/**
 * event defaults to "mobileapp.Auth". A caller can pass another operation name to send this same
 * customer body under that name.
 */
internal fun authorizeCustomer(context: Context, uiUserData: UIUserDataModel, event: String = "mobileapp.Auth") {
    Mindbox.executeAsyncOperation(
        context = context,
        operationSystemName = event,
        operationBody = OperationBodyRequest(
            customer = CustomerRequest(
                email = uiUserData.email,
                mobilePhone = uiUserData.phone,
                subscriptions = listOf(
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.MOBILEPUSH
                    ),
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.SMS
                    ),
                    SubscriptionRequest(
                        brand = "Bookmakerrating",
                        pointOfContact = PointOfContactRequest.EMAIL
                    ),
                ),
                ids = Ids(
                    "rBID" to uiUserData.id.toString()
                )
            )
        )
    )
}

// Keeps only the session fields of the stored data; the rest take their defaults.
fun String.toUIUserSharedData(): UIUserSharedData? {
    // Gson fills UIUserSharedData by reflection from the JSON field names. Malformed JSON makes
    // fromJson throw a JsonSyntaxException, which is not caught here.
    val timeUserData = Gson().fromJson(this, UIUserSharedData::class.java)
    return UIUserSharedData(
        id = timeUserData.id,
        accessToken = timeUserData.accessToken,
        refreshToken = timeUserData.refreshToken,
        phoneNumber = timeUserData.phoneNumber,
    )
}
