/*
 * Gson-mapped statistics for a contest result: six optional category items, each pairing earned
 * points with the user's bet and the correct answer as strings, plus both team scores.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves its item null or its score
 * 0.
 */
data class StatisticsResult(
    @SerializedName("corners")
    val corners: StatisticItem? = null,
    @SerializedName("penalty")
    val penalty: StatisticItem? = null,
    @SerializedName("redCards")
    val redCards: StatisticItem? = null,
    @SerializedName("exactScore")
    val exactScore: StatisticItem? = null,
    @SerializedName("shotsTarget")
    val shotsTarget: StatisticItem? = null,
    @SerializedName("yellowCards")
    val yellowCards: StatisticItem? = null,
    @SerializedName("firstTeamScore")
    val firstTeamScore: Int = 0,
    @SerializedName("secondTeamScore")
    val secondTeamScore: Int = 0
) {
    data class StatisticItem(
        @SerializedName("points")
        val points: Int = 0,
        @SerializedName("userBet")
        val userBet: String? = null,
        @SerializedName("correctAnswer")
        val correctAnswer: String? = null
    )
}
