/*
 * Gson-mapped, Serializable model of one bracket pairing: two teams, their matches, a winner value
 * and per-team placeholder strings.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six properties are nullable, so a missing or null key in the JSON leaves that property null,
 * and winner is a plain Long rather than a team object.
 */
data class BracketStageInfoPairDto(
    @SerializedName("team1")
    val team1: PairTeamDto?,

    @SerializedName("team2")
    val team2: PairTeamDto?,

    @SerializedName("matches")
    val matches: List<PairMatchDto>?,

    @SerializedName("winner")
    val winner: Long?,

    @SerializedName("team1_placeholder")
    val team1Placeholder: String?,

    @SerializedName("team2_placeholder")
    val team2Placeholder: String?,
) : Serializable
