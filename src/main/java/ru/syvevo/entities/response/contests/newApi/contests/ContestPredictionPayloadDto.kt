/*
 * Holds the payload of one prediction as Gson reads or writes it, with each property bound to the
 * JSON key named in its annotation.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null. Unlike ContestPredictionPayloadResponse, it has no outcome field.
 */
data class ContestPredictionPayloadDto(
    @SerializedName("home") val home: Int? = null,
    @SerializedName("away") val away: Int? = null,
    @SerializedName("exactScore") val exactScore: String? = null,
    @SerializedName("penalty") val penalty: String? = null,
    @SerializedName("redCards") val redCards: String? = null,
    @SerializedName("corners") val corners: String? = null,
    @SerializedName("yellowCards") val yellowCards: String? = null,
    @SerializedName("shotsTarget") val shotsTarget: String? = null,
    @SerializedName("goals") val goals: List<String>? = null
)
