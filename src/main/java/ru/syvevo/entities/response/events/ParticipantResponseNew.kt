/*
 * Groups home and away participants, each side a list of ParticipantResponse entries.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ParticipantResponseNew(
    @SerializedName("home")
    val home: List<ParticipantResponse>,
    @SerializedName("away")
    val away: List<ParticipantResponse>
)
