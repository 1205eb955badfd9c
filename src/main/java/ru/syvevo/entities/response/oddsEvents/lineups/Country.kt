/*
 * A country with its id, name and a list of Image entries, parsed from JSON.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("id") val id: Int,
    @SerializedName("images") val images: List<Image>,
    @SerializedName("name") val name: String
)
