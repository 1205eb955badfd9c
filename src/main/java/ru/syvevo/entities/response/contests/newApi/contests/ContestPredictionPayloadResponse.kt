/*
 * Describes a prediction's payload as it comes back in a response. Gson fills each property from
 * the JSON key named in its annotation.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Matches ContestPredictionPayloadDto field for field, plus an outcome string. Home and away are
 * integers and goals is a list of strings. Every other entry stays a raw string and is null when
 * its key is absent.
 */
data class ContestPredictionPayloadResponse(
    @SerializedName("home") val home: Int? = null,
    @SerializedName("away") val away: Int? = null,
    @SerializedName("outcome") val outcome: String? = null,
    @SerializedName("exactScore") val exactScore: String? = null,
    @SerializedName("penalty") val penalty: String? = null,
    @SerializedName("redCards") val redCards: String? = null,
    @SerializedName("corners") val corners: String? = null,
    @SerializedName("yellowCards") val yellowCards: String? = null,
    @SerializedName("shotsTarget") val shotsTarget: String? = null,
    @SerializedName("goals") val goals: List<String>? = null
)
