/*
 * Gson maps one recommended company's JSON into this class, including logos, bonus, referral link,
 * ratings and pros.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusResponse

/**
 * Property names differ from the JSON keys: logo comes from logo_for_dark_bg, logoWhite from
 * logo_for_white_bg and uri from referral_uri. Reliability and rating are var, so they can be
 * reassigned after parsing.
 */
data class RecommendedBkResponse(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("logo_for_dark_bg")
    val logo: String? = null,
    @SerializedName("logo_for_white_bg")
    val logoWhite: String? = null,
    @SerializedName("bonus")
    val bonus: BonusResponse? = null,
    @SerializedName("referral_uri")
    val uri: String? = null,
    @SerializedName("feedbacks_count")
    val feedbacksCount: Int?,
    @SerializedName("reliability")
    var reliability: Float?,
    @SerializedName("user_rating")
    var rating: Float?,
    @SerializedName("pros")
    val pros: List<String>?,
    @SerializedName("color")
    val color: String? = null
)
