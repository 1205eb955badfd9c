/*
 * A participant's score value, with periodId left null when the JSON carries no period.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

data class Score(
    @SerializedName("participant_id")
    val participantId: Int,
    @SerializedName("period_id")
    val periodId: Int?,
    @SerializedName("value")
    val value: Int
)
