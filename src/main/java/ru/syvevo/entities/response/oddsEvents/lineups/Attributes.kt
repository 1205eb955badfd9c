/*
 * Maps a JSON object keyed "1", "2" and "3" to nullable properties x1, x2 and x3.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("1") val x1: String?,
    @SerializedName("2") val x2: String?,
    @SerializedName("3") val x3: Boolean?
)
