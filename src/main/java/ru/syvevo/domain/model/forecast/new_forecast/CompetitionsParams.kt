/*
 * Holds one competition's id, tournament id and two flags; Gson maps each field to the JSON key
 * named in its SerializedName annotation, and the class is Serializable so it can travel inside
 * CompetitionData.
 */
package ru.syvevo.domain.model.forecast.new_forecast

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CompetitionsParams(
    @SerializedName("competitionId")
    val competitionId: Int,
    @SerializedName("haveTournaments")
    val haveTournaments: Boolean,
    @SerializedName("tournamentId")
    val tournamentId: Int,
    @SerializedName("hasUserBet")
    val hasUserBet: Boolean
) : Serializable
