/*
 * Holds one user's profile as read from and written to JSON by Gson, with a nested premium status
 * object that defaults to a new instance rather than null.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class User(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("initials")
    var initials: String? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("uri")
    var uri: String? = null,
    @SerializedName("avatar")
    @Transient
    var avatar: String? = null,
    @SerializedName("premium_status")
    var premiumStatus: PremiumStatus? = PremiumStatus(),
    @SerializedName("premium_is_trial")
    var premiumIsTrial: Boolean? = null,
    @SerializedName("premium_status_state")
    @Transient
    var premiumStatusState: PremiumStatusState? = PremiumStatusState(),
) : Serializable
