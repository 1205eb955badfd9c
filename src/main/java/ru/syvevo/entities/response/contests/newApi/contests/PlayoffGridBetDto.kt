/*
 * Holds one user's bet on a playoff pairing as mapped by Gson from JSON keys: competition, stage
 * and team ids, the picked winner, points, a processed flag, and timestamps left as unparsed
 * strings.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable vars defaulting to null, so a no-argument constructor exists and absent
 * keys stay null.
 */
data class PlayoffGridBetDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("competitionId") var competitionId: String? = null,
    @SerializedName("integrationId") var integrationId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("playoffId") var playoffId: Long? = null,
    @SerializedName("stageId") var stageId: Long? = null,
    @SerializedName("firstTeamId") var firstTeamId: Long? = null,
    @SerializedName("secondTeamId") var secondTeamId: Long? = null,
    @SerializedName("winnerTeamId") var winnerTeamId: Long? = null,
    @SerializedName("points") var points: Long? = null,
    @SerializedName("isProcessed") var isProcessed: Boolean? = null,
    @SerializedName("createdAt") var createdAt: String? = null,
    @SerializedName("updatedAt") var updatedAt: String? = null,
    @SerializedName("userUpdatedAt") var userUpdatedAt: String? = null,
) : Serializable
