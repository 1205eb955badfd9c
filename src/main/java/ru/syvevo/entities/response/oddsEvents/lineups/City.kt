/*
 * A city with a nested Country, id and name, all nullable when parsed from JSON.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("country") val country: Country?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
