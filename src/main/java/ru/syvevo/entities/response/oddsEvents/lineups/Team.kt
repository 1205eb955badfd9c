/*
 * A team with its id, name and nested City, parsed by Gson.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("city") val city: City,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
