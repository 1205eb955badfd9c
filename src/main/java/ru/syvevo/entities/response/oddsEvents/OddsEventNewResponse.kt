/*
 * Gson reads one event with its game minute, status id, participant list and list of ScoreResponse
 * entries.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.oddsEvents.h2h.ScoreResponse

/**
 * summary is parsed as string keys mapping to inner maps of string keys to Float values; only id
 * and summary default to null when built in Kotlin.
 */
data class OddsEventNewResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("game_minute") val gameMinute: Int?,
    @SerializedName("status_id") val statusId: Int?,
    @SerializedName("participants") val participants: List<OddsParticipantsResponse>?,
    @SerializedName("summary") val summary: Map<String, Map<String, Float>>? = null,
    @SerializedName("scores") val scores: List<ScoreResponse>?
)
