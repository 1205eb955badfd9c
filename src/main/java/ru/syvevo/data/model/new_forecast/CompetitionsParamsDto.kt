/*
 * Holds one competition entry read from JSON: competitionId and tournamentId ints plus the
 * haveTournaments and hasUserBet flags, keyed by the same camelCase names.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CompetitionsParamsDto(
    @SerializedName("competitionId")
    val competitionId: Int,

    @SerializedName("haveTournaments")
    val haveTournaments: Boolean,

    @SerializedName("tournamentId")
    val tournamentId: Int,

    @SerializedName("hasUserBet")
    val hasUserBet: Boolean

): Serializable
