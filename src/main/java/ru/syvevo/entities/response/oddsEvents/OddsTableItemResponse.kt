/*
 * Gson-mapped row of an odds table: a position plus nested parameters, scope list, tournament and
 * team objects read from JSON.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsTableItemResponse(
    @SerializedName("position")
    val position: Int,
    @SerializedName("parameters")
    val parameters: OddsParameters,
    @SerializedName("scopes")
    val scopes: List<OddsScope>,
    @SerializedName("tournament")
    val tournament: OddsTournament,
    @SerializedName("team")
    val team: OddsTeam
)
