package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * The league of a match sits one level down, under the "data" key.
 */
data class LeagueData(
    @SerializedName("data")
    val data: LeagueMatchData?
)
