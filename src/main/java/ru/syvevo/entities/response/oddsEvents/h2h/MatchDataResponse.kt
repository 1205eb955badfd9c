/*
 * Holds one head-to-head match record that Gson parses from JSON, with SerializedName mapping
 * snake_case keys to camelCase properties; participants and nested scores use their own response
 * types.
 */
package ru.syvevo.entities.response.oddsEvents.h2h

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.oddsEvents.OddsParticipantsResponse

/**
 * gameMinute, periodId and scores are nullable, so a payload may leave them out.
 */
data class MatchDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("scheduled_time") val scheduledTime: String,
    @SerializedName("status_id") val statusId: Int,
    @SerializedName("game_minute") val gameMinute: Int?,
    @SerializedName("winner") val winner: Long,
    @SerializedName("participants") val participants: List<OddsParticipantsResponse>,
    @SerializedName("sport_id") val sportId: Int,
    @SerializedName("period_id") val periodId: Int?,
    @SerializedName("scores") val scores: List<ScoreResponse>?
)
