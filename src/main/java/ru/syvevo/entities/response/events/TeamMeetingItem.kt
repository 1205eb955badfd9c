/*
 * Gson model of one meeting: its id, its slug, its date_time and status as raw strings, the two
 * sides as Home and Away, and nested league, ground type and stadium objects.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home

/**
 * Every field defaults to null, so Kotlin emits a no-argument constructor that Gson can use, and
 * any absent JSON key leaves its field null.
 */
data class TeamMeetingItem(
        @SerializedName("matchId")
        val matchId: Int? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("date_time")
        val dateTime: String? = null,
        @SerializedName("status")
        val status: String? = null,
        @SerializedName("home")
        val home: Home? = null,
        @SerializedName("away")
        val away: Away? = null,
        @SerializedName("league")
        val league: TeamMeetingLeague? = null,
        @SerializedName("groundType")
        val groundType: TeamMeetingGroundType? = null,
        @SerializedName("stadium")
        val stadium: TeamMeetingStadium? = null,
)
