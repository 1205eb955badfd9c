/*
 * Holds one live-match snapshot parsed from JSON by Gson, with each field bound to its JSON key
 * through @SerializedName. Team scores, the scoreboard timeline and basketball point-by-point data
 * map to typed classes. The "stats" and "pointByPoint" values stay as untyped JsonElement, so
 * their shape is not fixed here.
 */
package ru.syvevo.entities.response.events

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.websocket.timeline.TimelineEvent

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * create the object through it, and any key missing from the JSON leaves that property null.
 */
data class LiveSnapshotResponse(
    @SerializedName("matchId")
    val matchId: Int? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("current_period")
    val currentPeriod: String? = null,

    @SerializedName("current_game_serve")
    val currentGameServe: String? = null,

    @SerializedName("minute")
    val minute: String? = null,

    @SerializedName("minute_extra")
    val minuteExtra: String? = null,

    @SerializedName("winner")
    val winner: String? = null,

    @SerializedName("home")
    val home: SnapshotTeamScore? = null,

    @SerializedName("away")
    val away: SnapshotTeamScore? = null,

    @SerializedName("stats")
    val statsElement: JsonElement? = null,

    @SerializedName("scoreboardTimeline")
    val scoreboardTimeline: List<TimelineEvent>? = null,

    @SerializedName("pointByPoint")
    val pointByPointElement: JsonElement? = null,

    @SerializedName("basketballPointByPoint")
    val basketballPointByPoint: BasketballPointByPointResponse? = null,
)
