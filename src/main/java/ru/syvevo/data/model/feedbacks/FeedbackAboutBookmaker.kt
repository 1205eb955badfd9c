/*
 * Gson payload for bookmaker feedback with optional text content and seven separate integer
 * ratings, each under its own snake_case JSON key.
 */
package ru.syvevo.data.model.feedbacks

import com.google.gson.annotations.SerializedName

/**
 * Every rating is a non-nullable Int with no default, so each one must be supplied when this is
 * constructed.
 */
data class FeedbackAboutBookmaker(
    @SerializedName("content")
    val content: String?,
    @SerializedName("bonuses_rating")
    val bonusesRating: Int,
    @SerializedName("coefficients_rating")
    val coefficientsRating: Int,
    @SerializedName("convenience_rating")
    val convenienceRating: Int,
    @SerializedName("live_line_rating")
    val liveLineRating: Int,
    @SerializedName("prematch_line_rating")
    val prematchLineRating: Int,
    @SerializedName("reliability_rating")
    val reliabilityRating: Int,
    @SerializedName("support_rating")
    val supportRating: Int,
)
