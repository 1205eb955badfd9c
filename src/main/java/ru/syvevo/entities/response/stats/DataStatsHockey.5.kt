/*
 * Models one hockey statistics payload that Gson fills from JSON, binding each snake_case key
 * named in a @SerializedName annotation to the matching camelCase property. Most statistics come
 * as a base key plus "_first", "_second" and "_third" variants, each with its own type, while
 * shots_on_goal and shooting_pct appear here only as base keys. The nested classes shown each hold
 * a nullable home and away Int pair. The class extends DataStats, so it can be passed wherever a
 * DataStats is expected, and it overrides toString to give a one-line listing of its values.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

data class DataStatsHockey(
    @SerializedName("goals")
    val goals: Goals?,
    @SerializedName("goals_first")
    val goalsFirst: GoalsFirst?,
    @SerializedName("goals_second")
    val goalsSecond: GoalsSecond?,
    @SerializedName("goals_third")
    val goalsThird: GoalsThird?,
    @SerializedName("blocked")
    val blocked: Blocked?,
    @SerializedName("blocked_first")
    val blockedFirst: BlockedFirst?,
    @SerializedName("blocked_second")
    val blockedSecond: BlockedSecond?,
    @SerializedName("blocked_third")
    val blockedThird: BlockedThird?,
    @SerializedName("saves")
    val saves: Saves?,
    @SerializedName("saves_first")
    val savesFirst: SavesFirst?,
    @SerializedName("saves_second")
    val savesSecond: SavesSecond?,
    @SerializedName("saves_third")
    val savesThird: SavesThird?,
    @SerializedName("penalties")
    val penalties: Penalties?,
    @SerializedName("penalties_first")
    val penaltiesFirst: PenaltiesFirst?,
    @SerializedName("penalties_second")
    val penaltiesSecond: PenaltiesSecond?,
    @SerializedName("penalties_third")
    val penaltiesThird: PenaltiesThird?,
    @SerializedName("pim")
    val pim: Pim?,
    @SerializedName("pim_first")
    val pimFirst: PimFirst?,
    @SerializedName("pim_second")
    val pimSecond: PimSecond?,
    @SerializedName("pim_third")
    val pimThird: PimThird?,
    @SerializedName("hits")
    val hits: Hits?,
    @SerializedName("hits_first")
    val hitsFirst: HitsFirst?,
    @SerializedName("hits_second")
    val hitsSecond: HitsSecond?,
    @SerializedName("hits_third")
    val hitsThird: HitsThird?,
    @SerializedName("faceoffs_won")
    val faceoffsWon: FaceoffsWon?,
    @SerializedName("faceoffs_won_first")
    val faceoffsWonFirst: FaceoffsWonFirst?,
    @SerializedName("faceoffs_won_second")
    val faceoffsWonSecond: FaceoffsWonSecond?,
    @SerializedName("faceoffs_won_third")
    val faceoffsWonThird: FaceoffsWonThird?,
    @SerializedName("faceoffs_won_rate")
    val faceoffsWonRate: FaceoffsWonRate?,
    @SerializedName("faceoffs_won_rate_first")
    val faceoffsWonRateFirst: FaceoffsWonRateFirst?,
    @SerializedName("faceoffs_won_rate_second")
    val faceoffsWonRateSecond: FaceoffsWonRateSecond?,
    @SerializedName("faceoffs_won_rate_third")
    val faceoffsWonRateThird: FaceoffsWonRateThird?,
    @SerializedName("giveaways")
    val giveaways: Giveaways?,
    @SerializedName("giveaways_first")
    val giveawaysFirst: GiveawaysFirst?,
    @SerializedName("giveaways_second")
    val giveawaysSecond: GiveawaysSecond?,
    @SerializedName("giveaways_third")
    val giveawaysThird: GiveawaysThird?,
    @SerializedName("takeaways")
    val takeaways: Takeaways?,
    @SerializedName("takeaways_first")
    val takeawaysFirst: TakeawaysFirst?,
    @SerializedName("takeaways_second")
    val takeawaysSecond: TakeawaysSecond?,
    @SerializedName("takeaways_third")
    val takeawaysThird: TakeawaysThird?,
    @SerializedName("goals_in_powerplay")
    val goalsInPowerplay: GoalsInPowerplay?,
    @SerializedName("goals_in_powerplay_first")
    val goalsInPowerplayFirst: GoalsInPowerplayFirst?,
    @SerializedName("goals_in_powerplay_second")
    val goalsInPowerplaySecond: GoalsInPowerplaySecond?,
    @SerializedName("goals_in_powerplay_third")
    val goalsInPowerplayThird: GoalsInPowerplayThird?,
    @SerializedName("shorthanded_goals")
    val shorthandedGoals: ShorthandedGoals?,
    @SerializedName("shorthanded_goals_first")
    val shorthandedGoalsFirst: ShorthandedGoalsFirst?,
    @SerializedName("shorthanded_goals_second")
    val shorthandedGoalsSecond: ShorthandedGoalsSecond?,
    @SerializedName("shorthanded_goals_third")
    val shorthandedGoalsThird: ShorthandedGoalsThird?,
    @SerializedName("empty_net_goals")
    val emptyNetGoals: EmptyNetGoals?,
    @SerializedName("empty_net_goals_first")
    val emptyNetGoalsFirst: EmptyNetGoalsFirst?,
    @SerializedName("empty_net_goals_second")
    val emptyNetGoalsSecond: EmptyNetGoalsSecond?,
    @SerializedName("empty_net_goals_third")
    val emptyNetGoalsThird: EmptyNetGoalsThird?,
    @SerializedName("shots_on_goal")
    val shotsOnGoal: ShotsOnGoal?,
    @SerializedName("shooting_pct")
    val shootingPct: ShootingPct?,
) : DataStats() {

    // Holds the "blocked" object's home and away counts, and either count may be missing. For
    // example, the JSON {"home": 3} yields Blocked(home=3, away=null), and an empty object {}
    // yields Blocked(home=null, away=null).
    data class Blocked(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // Has the same shape as Blocked but is a separate type, so data-class equality keeps the two
    // apart: BlockedFirst(1, 2) is not equal to Blocked(1, 2), because the generated equals also
    // compares the classes.
    data class BlockedFirst(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This is the home and away pair for the "blocked_second" key. Values are copied straight from
    // the JSON with no totals or checks, so nothing ties this pair to the base Blocked values or
    // to the other variants.
    data class BlockedSecond(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This is the home and away pair for the "blocked_third" key. Like the other variants it is
    // filled on its own, so the whole "blocked_third" object may be null while its siblings are
    // present.
    data class BlockedThird(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This pair is used by the emptyNetGoals property for the "empty_net_goals" key. It is nested,
    // so code outside this class refers to it as DataStatsHockey.EmptyNetGoals.
    data class EmptyNetGoals(
        @SerializedName("home")
        val home: Int?,
        @SerializedName("away")
        val away: Int?
    )

    // This replaces the toString the data class would otherwise generate. Each value is rendered
    // through its own toString, and a null property prints as the text "null". For example, a
    // hockey object with only blocked set to Blocked(3, 1) prints "goals=null, ...,
    // blocked=Blocked(home=3, away=1), ...".
    override fun toString(): String {
        /**
         * The pieces are joined with "+" and string templates. Every entry ends with ", " except
         * the last, which runs straight into the closing ")", so an entry added at the end must
         * also add the separator to the one before it.
         */
        return "DataStatsHockey(" +
                "goals=$goals, " +
                "goalsFirst=$goalsFirst, " +
                "goalsSecond=$goalsSecond, " +
                "goalsThird=$goalsThird, " +
                "blocked=$blocked, " +
                "blockedFirst=$blockedFirst, " +
                "blockedSecond=$blockedSecond, " +
                "blockedThird=$blockedThird, " +
                "saves=$saves, " +
                "savesFirst=$savesFirst, " +
                "savesSecond=$savesSecond, " +
                "savesThird=$savesThird, " +
                "penalties=$penalties, " +
                "penaltiesFirst=$penaltiesFirst, " +
                "penaltiesSecond=$penaltiesSecond, " +
                "penaltiesThird=$penaltiesThird, " +
                "pim=$pim, " +
                "pimFirst=$pimFirst, " +
                "pimSecond=$pimSecond, " +
                "pimThird=$pimThird, " +
                "hits=$hits, " +
                "hitsFirst=$hitsFirst, " +
                "hitsSecond=$hitsSecond, " +
                "hitsThird=$hitsThird, " +
                "faceoffsWon=$faceoffsWon, " +
                "faceoffsWonFirst=$faceoffsWonFirst, " +
                "faceoffsWonSecond=$faceoffsWonSecond, " +
                "faceoffsWonThird=$faceoffsWonThird, " +
                "faceoffsWonRate=$faceoffsWonRate, " +
                "faceoffsWonRateFirst=$faceoffsWonRateFirst, " +
                "faceoffsWonRateSecond=$faceoffsWonRateSecond, " +
                "faceoffsWonRateThird=$faceoffsWonRateThird, " +
                "giveaways=$giveaways, " +
                "giveawaysFirst=$giveawaysFirst, " +
                "giveawaysSecond=$giveawaysSecond, " +
                "giveawaysThird=$giveawaysThird, " +
                "takeaways=$takeaways, " +
                "takeawaysFirst=$takeawaysFirst, " +
                "takeawaysSecond=$takeawaysSecond, " +
                "takeawaysThird=$takeawaysThird, " +
                "goalsInPowerplay=$goalsInPowerplay, " +
                "goalsInPowerplayFirst=$goalsInPowerplayFirst, " +
                "goalsInPowerplaySecond=$goalsInPowerplaySecond, " +
                "goalsInPowerplayThird=$goalsInPowerplayThird, " +
                "shorthandedGoals=$shorthandedGoals, " +
                "shorthandedGoalsFirst=$shorthandedGoalsFirst, " +
                "shorthandedGoalsSecond=$shorthandedGoalsSecond, " +
                "shorthandedGoalsThird=$shorthandedGoalsThird, " +
                "emptyNetGoals=$emptyNetGoals, " +
                "emptyNetGoalsFirst=$emptyNetGoalsFirst, " +
                "emptyNetGoalsSecond=$emptyNetGoalsSecond, " +
                "emptyNetGoalsThird=$emptyNetGoalsThird, " +
                "shotsOnGoal=$shotsOnGoal, " +
                "shotsOnGoalFirst=$shotsOnGoalFirst, " +
                "shotsOnGoalSecond=$shotsOnGoalSecond, " +
                "shotsOnGoalThird=$shotsOnGoalThird, " +
                "shootingPct=$shootingPct, " +
                "shootingPctFirst=$shootingPctFirst, " +
                "shootingPctSecond=$shootingPctSecond, " +
                "shootingPctThird=$shootingPctThird, " +
                "powerplayPct=$powerplayPct, " +
                "powerplayPctFirst=$powerplayPctFirst, " +
                "powerplayPctSecond=$powerplayPctSecond, " +
                "powerplayPctThird=$powerplayPctThird, " +
                "savesPct=$savesPct, " +
                "savesPctFirst=$savesPctFirst, " +
                "savesPctSecond=$savesPctSecond, " +
                "savesPctThird=$savesPctThird, " +
                "penkillingPct=$penkillingPct, " +
                "penkillingPctFirst=$penkillingPctFirst, " +
                "penkillingPctSecond=$penkillingPctSecond, " +
                "penkillingPctThird=$penkillingPctThird" +
                ")"
    }
}
