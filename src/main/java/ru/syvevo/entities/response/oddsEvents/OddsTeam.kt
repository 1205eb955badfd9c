/*
 * Gson-parsed team record; its images come as a JSON object keyed by string, not an array.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsTeam(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("city")
    val city: OddsCity,
    @SerializedName("images")
    val images: Map<String, OddsImage>
)
