/*
 * Carries one leaderboard row: rank, user id and nested user, point and bet totals, outcome
 * counts, flags and a list of advantage entries.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a key missing from the JSON stays null; callers
 * must treat null apart from zero.
 */
data class ContestLeaderboardItemDto(
    @SerializedName("position") val position: Int? = null,
    @SerializedName("userId") val userId: Long? = null,
    @SerializedName("user") val user: ContestLeaderboardUserDto? = null,
    @SerializedName("sumPoints") val sumPoints: Int? = null,
    @SerializedName("sumBets") val sumBets: Int? = null,
    @SerializedName("winCount") val winCount: Int? = null,
    @SerializedName("bonusAllDraws") val bonusAllDraws: Boolean? = null,
    @SerializedName("exactCount") val exactCount: Int? = null,
    @SerializedName("diffCount") val diffCount: Int? = null,
    @SerializedName("advantages") val advantages: List<AdvantagesCompetitionsDto>? = null,
    @SerializedName("hasDoublePoints") val hasDoublePoints: Boolean? = null,
    @SerializedName("hasOnlyCorrect") val hasOnlyCorrect: Boolean? = null,
)
