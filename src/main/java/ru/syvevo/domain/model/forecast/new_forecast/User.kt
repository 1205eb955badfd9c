/*
 * Serializable user record with nullable fields; the strings and the trial flag default to null.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import java.io.Serializable

data class User(
    var id: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var initials: String? = null,
    var slug: String? = null,
    var label: String? = null,
    var uri: String? = null,
    var avatar: String? = null,
    var premiumStatus: PremiumStatus? = PremiumStatus(),
    var premiumIsTrial: Boolean? = null,
    var premiumStatusState: PremiumStatusState? = PremiumStatusState()
) : Serializable
