/*
 * Gson fills these nullable fields from JSON keys "1", "2" and "3"; absent keys stay null.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("1")
    val x1: String?,
    @SerializedName("2")
    val x2: String?,
    @SerializedName("3")
    val x3: Boolean?
)
