/*
 * Gson model pairing meeting stats with a list of DataTeamsMeeting. Unlike TeamMatchesResponse,
 * its constructor parameters have no defaults.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TeamsMeetingsResponse(
        @SerializedName("stats")
        val stats: StatsMeeting?,
        @SerializedName("data")
        val data: List<DataTeamsMeeting>?,
)
