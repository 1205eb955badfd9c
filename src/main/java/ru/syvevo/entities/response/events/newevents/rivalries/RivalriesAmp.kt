/*
 * Gson model of a rivalry entry, holding a nullable slug and a wrapped match.
 */
package ru.syvevo.entities.response.events.newevents.rivalries

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.matches.SearchMatchesDto

data class RivalriesAmp(
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("match")
    val match: Match
) {

    /**
     * Unwraps the JSON "data" object into a SearchMatchesDto.
     */
    data class Match(
        @SerializedName("data")
        val match: SearchMatchesDto
    )
}
