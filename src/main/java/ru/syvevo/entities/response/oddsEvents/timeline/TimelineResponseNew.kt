/*
 * Holds a timeline entry that Gson decodes, with a string type and minutes held as Long.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

/**
 * extraMinute reads "minute_extra"; side and both players are nullable.
 */
data class TimelineResponseNew(
    @SerializedName("type")
    val type: String,
    @SerializedName("minute")
    val minute: Long,
    @SerializedName("side")
    val side: String?,
    @SerializedName("minute_extra")
    val extraMinute: Long?,
    @SerializedName("player_1")
    val firstPlayer: TimelinePlayer?,
    @SerializedName("player_2")
    val secondPlayer: TimelinePlayer?
)
