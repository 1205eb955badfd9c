/*
 * Gson wrapper that reads the top-level "data" array into a list of match entries.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class Matches(
    @SerializedName("data")
    val data: List<MatchData>?,
)
