/*
 * Holds one forecaster's row in a rating list as Gson reads it, with @SerializedName mapping each
 * snake_case JSON key to a Kotlin property. Every property is nullable, so a key that is missing
 * or null in the JSON leaves its property null.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

/**
 * Nothing is computed here: roi, winRate and totalCount come straight from the JSON, not from the
 * other counts.
 */
data class RatingForecastersDataResponse(
    @SerializedName("position")
    val position: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("initials")
    val initials: String?,
    @SerializedName("is_handicapper")
    val isHandicapper: Boolean?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("profit")
    val profit: Double?,
    @SerializedName("avg_factor")
    val avgFactor: Double?,
    @SerializedName("win_count")
    val winCount: Int?,
    @SerializedName("loss_count")
    val lossCount: Int?,
    @SerializedName("refund_count")
    val refundCount: Int?,
    @SerializedName("total_count")
    val totalCount: Int?,
    @SerializedName("roi")
    val roi: Double?,
    @SerializedName("win_rate")
    val winRate: Double?,
    @SerializedName("win")
    val win: Double?,
    @SerializedName("loss")
    val loss: Double?,
    @SerializedName("refund")
    val refund: Double?,
)
