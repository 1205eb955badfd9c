/*
 * Holds one bet record from the contests API. Gson fills it from JSON through the SerializedName
 * keys. The record carries identifiers, a predicted score and goal order, the points awarded, a
 * processing flag, timestamps, nested statistics and three boolean scoring flags. Every property
 * is nullable and has no default, so a missing or null JSON field arrives as null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * The timestamps stay as raw strings, so no date parsing happens during deserialization and
 * callers must parse them.
 */
data class ContestAmpBetResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("competitionId")
    val competitionId: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("sportId")
    val sportId: Int?,
    @SerializedName("matchId")
    val matchId: Int?,
    @SerializedName("betType")
    val betType: String?,
    @SerializedName("firstTeamId")
    val firstTeamId: Int?,
    @SerializedName("secondTeamId")
    val secondTeamId: Int?,
    @SerializedName("firstTeamScore")
    val firstTeamScore: Int?,
    @SerializedName("secondTeamScore")
    val secondTeamScore: Int?,
    @SerializedName("goalSequence")
    val goalSequence: List<Int>?,
    @SerializedName("points")
    val points: Int?,
    @SerializedName("isProcessed")
    val isProcessed: Boolean?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("userUpdatedAt")
    val userUpdatedAt: String?,
    @SerializedName("statistics")
    val statistics: StatisticsResult?,
    @SerializedName("isDoublePoints")
    val isDoublePoints: Boolean?,
    @SerializedName("isOnlyCorrectPrediction")
    val isOnlyCorrectPrediction: Boolean?,
    @SerializedName("isScoringBestResultsBet")
    val isScoringBestResultsBet: Boolean?,
)
