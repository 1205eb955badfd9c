/*
 * Gson model of a reply that lists one team's meetings, with their stats and a haveMore paging
 * flag.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TeamMatchesResponse(
        @SerializedName("stats")
        val stats: StatsMeeting? = null,
        @SerializedName("meetings")
        val meetings: List<TeamMeetingItem>? = null,
        @SerializedName("haveMore")
        val haveMore: Boolean? = null,
)
