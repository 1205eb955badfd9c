/*
 * Player id and name; name comes from the JSON key name_ru.
 */
package ru.syvevo.entities.response.oddsEvents.timeline

import com.google.gson.annotations.SerializedName

data class TimelinePlayer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_ru")
    val name: String
)
