/*
 * Gson wrapper for the "data" array; the constructor default is null.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class MatchesByLeaguesResponse(
    @SerializedName("data")
    val data: List<ByLeaguesItem>? = null
)
