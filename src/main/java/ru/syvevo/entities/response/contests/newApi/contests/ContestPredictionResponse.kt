/*
 * Models one submitted prediction record read by Gson. Its payload object is nested as a
 * ContestPredictionPayloadResponse.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * The id is a string, while the competition, match, sport and tour ids are Longs. submittedAt
 * stays an unparsed string, and any absent key leaves its field null.
 */
data class ContestPredictionResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("competitionId") val competitionId: Long? = null,
    @SerializedName("matchId") val matchId: Long? = null,
    @SerializedName("sportId") val sportId: Long? = null,
    @SerializedName("tourId") val tourId: Long? = null,
    @SerializedName("mechanic") val mechanic: String? = null,
    @SerializedName("payload") val payload: ContestPredictionPayloadResponse? = null,
    @SerializedName("submittedAt") val submittedAt: String? = null
)
