package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

/**
 * The last matches of each team; an absent key leaves its list null rather than empty.
 */
data class MatchDetailLastMatches(
    @SerializedName("home")
    val home: List<TeamMeetingItem>? = null,
    @SerializedName("away")
    val away: List<TeamMeetingItem>? = null,
)
