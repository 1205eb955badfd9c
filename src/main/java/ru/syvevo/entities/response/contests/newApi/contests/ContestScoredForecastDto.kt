package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * A forecast that was counted in the contest; every field stays null when its key is absent.
 */
data class ContestScoredForecastDto(
    @SerializedName("forecastId") val forecastId: Long? = null,
    @SerializedName("matchId") val matchId: Long? = null,
    @SerializedName("sportId") val sportId: Long? = null,
    @SerializedName("tourId") val tourId: Long? = null,
    @SerializedName("coefficient") val coefficient: Double? = null,
    @SerializedName("outcome") val outcome: String? = null,
    @SerializedName("moderation") val moderation: String? = null,
    @SerializedName("profit") val profit: Double? = null,
    @SerializedName("isCounted") val isCounted: Boolean? = null,
    @SerializedName("submittedAt") val submittedAt: String? = null
)
