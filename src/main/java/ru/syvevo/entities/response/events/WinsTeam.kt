/*
 * Gson fills both nullable fields from the JSON keys n and percent.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class WinsTeam(
    @SerializedName("n")
    val n: Int?,
    @SerializedName("percent")
    val percent: Float?
)
