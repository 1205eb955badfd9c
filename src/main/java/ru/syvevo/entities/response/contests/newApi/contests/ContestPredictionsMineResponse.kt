/*
 * Maps a per-competition response with the participation flag, predictions, scored forecasts and
 * history flag, all nullable.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Both lists can be null as well as empty.
 */
data class ContestPredictionsMineResponse(
    @SerializedName("competitionId") val competitionId: Long? = null,
    @SerializedName("isParticipating") val isParticipating: Boolean? = null,
    @SerializedName("predictions") val predictions: List<ContestPredictionDto>? = null,
    @SerializedName("scoredForecasts") val scoredForecasts: List<ContestScoredForecastDto>? = null,
    @SerializedName("historyMissing") val historyMissing: Boolean? = null
)
