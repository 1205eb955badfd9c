/*
 * One lineup entry parsed from JSON that ties a participant id and a numeric role to a Person,
 * their Team and an Attributes object.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class LineupsResponse(
    @SerializedName("attributes") val attributes: Attributes,
    @SerializedName("participant_id") val participantId: Int,
    @SerializedName("person") val person: Person,
    @SerializedName("role") val role: Int,
    @SerializedName("team") val team: Team
)
