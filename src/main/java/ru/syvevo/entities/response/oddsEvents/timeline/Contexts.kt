/*
 * Holds nullable integer x and y values read by Gson.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

data class Contexts(
    @SerializedName("x")
    val x: Int?,
    @SerializedName("y")
    val y: Int?
)
