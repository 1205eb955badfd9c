/*
 * Describes a point-by-point tennis payload for Gson to fill: sets hold games and games hold
 * points, so readers walk sets, then games, then points. Every field is nullable because Gson
 * leaves absent keys null whatever the Kotlin type says.
 */
package ru.syvevo.entities.response.pointByPoint

import com.google.gson.annotations.SerializedName

data class TennisDataPointByPoint(
    @SerializedName("sets")
    val sets: List<Set>?
) {
    data class Set(
        @SerializedName("n")
        val number: Int?,
        @SerializedName("games")
        val games: List<Game>?,
        @SerializedName("duration")
        val duration: Int?
    )

    data class Game(
        @SerializedName("n")
        val number: Int?,
        @SerializedName("serve")
        val serve: String?,
        @SerializedName("win")
        val win: String?,
        @SerializedName("points")
        val points: List<Point>?,
        @SerializedName("break")
        val isBreak: Boolean?,
        @SerializedName("tie_break")
        val isTieBreak: Boolean?,
        val scoreHome: Int?,
        val scoreAway: Int?
    )

    data class Point(
        @SerializedName("n") // номер поинта внутри гейма
        val pointNumber: Int?,
        @SerializedName("home") // номер поинта по теннису для home
        val homeScore: Int?,
        @SerializedName("away") // номер поинта по теннису для away
        val awayScore: Int?,
        @SerializedName("home_str") // результат для home
        val homeStr: String?,
        @SerializedName("away_str") // результат для away
        val awayStr: String?,
        val isWinnerHome: Boolean?,
        val isWinnerAway: Boolean?
    )
}
