/*
 * A playoff grid bet as a mutable set of ids: competition, playoff, stage, both teams and the
 * chosen winner. Every field defaults to null and can be set after construction, and the class is
 * Serializable.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContestPlayoffGridBetBodyDto(
        @SerializedName("competitionId")
        var competitionId: String? = null,
        @SerializedName("playoffId")
        var playoffId: Long? = null,
        @SerializedName("stageId")
        var stageId: Long? = null,
        @SerializedName("firstTeamId")
        var firstTeamId: Long? = null,
        @SerializedName("secondTeamId")
        var secondTeamId: Long? = null,
        @SerializedName("winnerTeamId")
        var winnerTeamId: Long? = null
) : Serializable
