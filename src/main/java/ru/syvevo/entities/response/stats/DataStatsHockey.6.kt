/*
 * Gson maps hockey match statistics onto this subclass of DataStats, reading the "giveaways"
 * object into one home/away pair. Every nested class has the same shape, a nullable home count and
 * a nullable away count.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

class DataStatsHockey : DataStats() {

    /**
     * Gson fills this private val by reflection despite the null initializer; it stays null when
     * the JSON has no "giveaways" key.
     */
    @SerializedName("giveaways")
    private val giveaways: Giveaways? = null

    /**
     * Each side is null when its key is missing or JSON null, so readers must handle null for home
     * and away separately.
     */
    data class FaceoffsWon(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    /**
     * Rates are held as Int, so the JSON must give whole numbers such as 52 rather than 52.5.
     */
    data class FaceoffsWonRate(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class FaceoffsWonRateThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class Giveaways(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class GiveawaysFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsFirst(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsSecond(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )

    data class EmptyNetGoalsThird(
        @SerializedName("home")
        val home: Int?,

        @SerializedName("away")
        val away: Int?,
    )
}
