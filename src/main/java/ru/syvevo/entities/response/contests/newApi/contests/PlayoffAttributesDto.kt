/*
 * Groups a playoff's name with its sport, league, season and list of stages. Any of these stays
 * null when the JSON omits it.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayoffAttributesDto(
    @SerializedName("name") val name: String?,
    @SerializedName("sport") val sport: SportDto?,
    @SerializedName("league") val league: LeagueDto?,
    @SerializedName("season") val season: SeasonDto?,
    @SerializedName("stages") val stages: List<StageDto>?
): Serializable
