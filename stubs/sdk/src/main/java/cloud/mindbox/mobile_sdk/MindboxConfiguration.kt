// Stand-in for the Mindbox mobile SDK's configuration (cloud.mindbox:mobile-sdk), which no registry serves.
package cloud.mindbox.mobile_sdk

import android.content.Context

/**
 * What Mindbox.init needs: the app's package, the Mindbox domain and endpoint, and whether a
 * customer is created (and then subscribed) for a device that has none yet.
 */
class MindboxConfiguration private constructor(
    val packageName: String,
    val domain: String,
    val endpointId: String,
    val shouldCreateCustomer: Boolean,
    val subscribeCustomerIfCreated: Boolean,
) {

    class Builder(private val context: Context, private val domain: String, private val endpointId: String) {
        private var shouldCreateCustomer = true
        private var subscribeCustomerIfCreated = false

        fun shouldCreateCustomer(shouldCreateCustomer: Boolean): Builder = apply {
            this.shouldCreateCustomer = shouldCreateCustomer
        }

        fun subscribeCustomerIfCreated(subscribeIfCreated: Boolean): Builder = apply {
            this.subscribeCustomerIfCreated = subscribeIfCreated
        }

        fun build(): MindboxConfiguration = MindboxConfiguration(
            context.packageName, domain, endpointId, shouldCreateCustomer, subscribeCustomerIfCreated
        )
    }

    override fun toString(): String =
        "MindboxConfiguration(packageName=$packageName, domain=$domain, endpointId=$endpointId, " +
            "shouldCreateCustomer=$shouldCreateCustomer, subscribeCustomerIfCreated=$subscribeCustomerIfCreated)"
}
