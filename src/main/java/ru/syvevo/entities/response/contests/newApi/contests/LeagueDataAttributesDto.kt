/*
 * Serializable Gson model of league attributes. It holds nullable sport and league ids and the
 * league name, which is read from the league_name_ru key.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LeagueDataAttributesDto(
        @SerializedName("sportId")
        val sportId: Long?,

        @SerializedName("leagueId")
        val leagueId: Long?,

        @SerializedName("league_name_ru")
        val leagueNameRu: String?

) : Serializable
