/*
 * Team meetings block mapped by Gson: a meeting list, the haveMore flag and stats; each may be
 * null.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MatchDetailTeamsMeetings(
    @SerializedName("meetings")
    val meetings: List<TeamMeetingItem>? = null,
    @SerializedName("haveMore")
    val haveMore: Boolean? = null,
    @SerializedName("stats")
    val stats: StatsMeeting? = null,
)
