/*
 * Holds the bookmaker attached to a bonus, with Gson binding each property to its snake_case JSON
 * key through @SerializedName.
 */
package ru.syvevo.entities.response.bonus

import com.google.gson.annotations.SerializedName

/**
 * Only rating is mutable after parsing; userRating falls back to 0.0 when built in Kotlin without
 * it.
 */
data class BonusBookmakerResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("external_id") val externalId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("bookmaker_post_id") val bookmakerPostId: Int,
    @SerializedName("logo_for_white_bg") val logoForWhiteBg: String,
    @SerializedName("logo_for_dark_bg") val logoForDarkBg: String,
    @SerializedName("uri") val uri: String,
    @SerializedName("rating") var rating: Int,
    @SerializedName("user_rating") val userRating: Double = 0.0
)
