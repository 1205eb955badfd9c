/*
 * Gson request body that ties a prediction payload to a competition, a match, a sport and a
 * mechanic string.
 */
package ru.syvevo.entities.request.contest

import com.google.gson.annotations.SerializedName

/**
 * No field is nullable or has a default. The competition and match ids are Long, while sportId is
 * an Int.
 */
data class ContestPredictionRequest(
    @SerializedName("competitionId")
    val competitionId: Long,
    @SerializedName("matchId")
    val matchId: Long,
    @SerializedName("sportId")
    val sportId: Int,
    @SerializedName("mechanic")
    val mechanic: String,
    @SerializedName("payload")
    val payload: ContestPredictionPayload,
)
