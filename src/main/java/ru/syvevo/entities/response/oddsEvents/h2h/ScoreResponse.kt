/*
 * One participant's score value, with an optional period, mapped from JSON.
 */
package ru.syvevo.entities.response.oddsEvents.h2h

import com.google.gson.annotations.SerializedName

data class ScoreResponse(
    @SerializedName("participant_id") val participantId: Long,
    @SerializedName("period") val period: Int?,
    @SerializedName("value") val value: Int
)
