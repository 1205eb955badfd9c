/*
 * Maps a JSON hockey statistics object into typed fields via Gson, adding a goals pair and a hits
 * pair to the shared DataStats base, each read from its own key. Every pair holds a home and an
 * away count as nullable Ints, so a side missing from the payload reads as null rather than zero.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

// Nested data holders for paired home and away hockey statistics such as goals, hits and giveaways.
class DataStatsHockey : DataStats() {
    /**
     * Stays null when the "goals" key is absent, so callers must check it before reading home or
     * away.
     */
    @SerializedName("goals")
    val goals: Goals? = null

    /**
     * Follows the same null rule as goals, for the "hits" key.
     */
    @SerializedName("hits")
    val hits: Hits? = null

    /**
     * Maps {"home": 3, "away": 1} to Goals(home = 3, away = 1); a JSON null or an absent side
     * stays null, which is distinct from a zero count.
     */
    data class Goals(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    /**
     * Has the same home and away shape as Goals, so one JSON object maps onto either class.
     */
    data class Hits(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class HitsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class HitsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplay(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplayFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplaySecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GoalsInPowerplayThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )
}
