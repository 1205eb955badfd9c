/*
 * Gson model for meeting statistics: a nullable total plus three WinsTeam entries read from keys
 * w1, w2 and x.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class StatsMeeting(
    @SerializedName("total")
    val total: Int?,
    @SerializedName("w1")
    val w1: WinsTeam?,
    @SerializedName("w2")
    val w2: WinsTeam?,
    @SerializedName("x")
    val x: WinsTeam?
)
