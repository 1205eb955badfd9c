/*
 * Gson payload for a contest prediction. Every field is nullable and defaults to null, so a caller
 * sets only the fields it uses.
 */
package ru.syvevo.entities.request.contest

import com.google.gson.annotations.SerializedName

/**
 * Home and away are Long values, goals is a list of strings, and every other field holds a single
 * string.
 */
data class ContestPredictionPayload(
    @SerializedName("home")
    val home: Long? = null,
    @SerializedName("away")
    val away: Long? = null,
    @SerializedName("outcome")
    val outcome: String? = null,
    @SerializedName("exactScore")
    val exactScore: String? = null,
    @SerializedName("penalty")
    val penalty: String? = null,
    @SerializedName("redCards")
    val redCards: String? = null,
    @SerializedName("corners")
    val corners: String? = null,
    @SerializedName("yellowCards")
    val yellowCards: String? = null,
    @SerializedName("shotsTarget")
    val shotsTarget: String? = null,
    @SerializedName("goals")
    val goals: List<String>? = null,
)
