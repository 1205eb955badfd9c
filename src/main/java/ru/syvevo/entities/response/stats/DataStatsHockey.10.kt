/*
 * Describes hockey match statistics as Gson-mapped JSON, extending DataStats with goals and
 * takeaways objects. Each nested data class holds one statistic as a nullable home and away pair.
 * Of the nested classes shown, only Takeaways is the type of a field.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

class DataStatsHockey : DataStats() {

    /**
     * Gson writes this private val through reflection even though it is declared val, and it stays
     * null when the "goals" key is missing.
     */
    @SerializedName("goals")
    private val goals: Goals? = null

    /**
     * This is null when the JSON has no "takeaways" object, so callers must handle the missing
     * case.
     */
    @SerializedName("takeaways")
    private val takeaways: Takeaways? = null

    /**
     * A side missing from the JSON object leaves that Int null, not zero.
     */
    data class TakeawaysThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class TakeawaysFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class TakeawaysSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShootingPctThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoals(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoalSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    /**
     * This is the type Gson builds for the takeaways field.
     */
    data class Takeaways(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShotsOnGoal(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )

    data class ShorthandedGoalsThird(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?
    )
}
