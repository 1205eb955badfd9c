/*
 * The league under LeagueData's "data" key: an id and its attributes, each null when absent.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class LeagueMatchData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("attributes")
    val attributes: LeagueMatchAttributes?
)
