/*
 * Gson wrapper mapping the "data" array to a list of league match items.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class MatchesByLeagues(
    @SerializedName("data")
    val data: List<LeagueMatchData>?,
)
