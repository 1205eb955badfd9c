/*
 * Holds a user's id, token pair, names, slug, contact details and two lists of subscription ids;
 * every property has a default, so UserSharedData() builds an empty record.
 */
package ru.syvevo.entities.response.user

data class UserSharedData(
    val id: Long = 0L,
    val accessToken: String = "",
    val refreshToken: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val slug: String = "",
    val phone: String = "",
    val email: String = "",
    val subscriptions: List<Long> = listOf(),
    val subscriptionsBonus: List<Long> = listOf(),
    val authedWithPhone: Boolean? = null
)
