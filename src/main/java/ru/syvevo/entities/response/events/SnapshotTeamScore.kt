/*
 * Holds one team's score snapshot as Gson deserializes it. Each property is bound to a snake_case
 * JSON key through @SerializedName, so a Kotlin property can be renamed freely, but editing an
 * annotation string changes which key is read. Goal, score and tie-break values sit side by side
 * as nullable Ints, and any key absent from the JSON leaves its field null.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use
 * before it fills fields.
 */
data class SnapshotTeamScore(
    @SerializedName("goals")
    val goals: Int? = null,
    @SerializedName("goals_first")
    val goalsFirst: Int? = null,
    @SerializedName("goals_second")
    val goalsSecond: Int? = null,
    @SerializedName("goals_third")
    val goalsThird: Int? = null,
    @SerializedName("goals_fourth")
    val goalsFourth: Int? = null,
    @SerializedName("goals_overtime")
    val goalsOvertime: Int? = null,
    @SerializedName("goals_penalty")
    val goalsPenalty: Int? = null,
    @SerializedName("goals_main")
    val goalsMain: Int? = null,
    @SerializedName("goals_total")
    val goalsTotal: Int? = null,

    @SerializedName("score")
    val score: Int? = null,
    @SerializedName("score_first")
    val scoreFirst: Int? = null,
    @SerializedName("score_second")
    val scoreSecond: Int? = null,
    @SerializedName("score_third")
    val scoreThird: Int? = null,
    @SerializedName("score_fourth")
    val scoreFourth: Int? = null,
    @SerializedName("score_fifth")
    val scoreFifth: Int? = null,
    @SerializedName("score_current_game")
    val scoreCurrentGame: Int? = null,
    @SerializedName("score_current_game_str")
    val scoreCurrentGameStr: String? = null,

    @SerializedName("tie_break_first")
    val tieBreakFirst: Int? = null,
    @SerializedName("tie_break_second")
    val tieBreakSecond: Int? = null,
    @SerializedName("tie_break_third")
    val tieBreakThird: Int? = null,
    @SerializedName("tie_break_fourth")
    val tieBreakFourth: Int? = null,
    @SerializedName("tie_break_fifth")
    val tieBreakFifth: Int? = null
)
