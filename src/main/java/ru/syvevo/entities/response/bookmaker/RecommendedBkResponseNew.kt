/*
 * A shorter recommended company record from Gson with a white logo, user rating, frequency and
 * RecommendedBonusDto bonus.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

/**
 * userRating, frequency and bonus are var, so they may be reassigned after parsing.
 */
data class RecommendedBkResponseNew(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("company_name")
    val companyName: String?,
    @SerializedName("logo_for_white_bg")
    val logoWhite: String = "",
    @SerializedName("user_rating")
    var userRating: Float?,
    @SerializedName("frequency")
    var frequency: Float?,
    @SerializedName("bonus")
    var bonus: RecommendedBonusDto?
)
