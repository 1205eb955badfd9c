/*
 * Gson-mapped timeline event with type, player id, minute and extra minute, each nullable so
 * absent JSON keys leave null.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

data class TimelineEvents(
    @SerializedName("type")
    val type: String?,

    @SerializedName("player_id")
    val playerId: Int?,

    @SerializedName("minute")
    val minute: Long?,

    @SerializedName("minute_extra")
    val minuteExtra: Long?
)
