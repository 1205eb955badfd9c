/*
 * Holds one set of team statistics decoded from JSON by Gson, with each property filled from the
 * key named in its @SerializedName annotation. Each statistic appears as a whole value plus
 * variants whose keys end in _first, _second and _third. Every property is nullable, so a key
 * missing from the JSON leaves that property null instead of failing the decode. All properties
 * are private, so only code inside this class, such as the custom equals below, can read them.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

/**
 * Because equals is written out explicitly, the Kotlin compiler does not generate one for this
 * data class, but it still generates hashCode, toString, copy and the componentN functions from
 * these constructor parameters. Any property added here needs a matching comparison in equals, or
 * two objects differing only in that property will compare equal.
 */
data class DataStatsHockey(
    @SerializedName("goals") private val goals: Goals?,
    @SerializedName("goals_first") private val goalsFirst: GoalsFirst?,
    @SerializedName("goals_second") private val goalsSecond: GoalsSecond?,
    @SerializedName("goals_third") private val goalsThird: GoalsThird?,
    @SerializedName("blocked") private val blocked: Blocked?,
    @SerializedName("blocked_first") private val blockedFirst: BlockedFirst?,
    @SerializedName("blocked_second") private val blockedSecond: BlockedSecond?,
    @SerializedName("blocked_third") private val blockedThird: BlockedThird?,
    @SerializedName("saves") private val saves: Saves?,
    @SerializedName("saves_first") private val savesFirst: SavesFirst?,
    @SerializedName("saves_second") private val savesSecond: SavesSecond?,
    @SerializedName("saves_third") private val savesThird: SavesThird?,
    @SerializedName("penalties") private val penalties: Penalties?,
    @SerializedName("penalties_first") private val penaltiesFirst: PenaltiesFirst?,
    @SerializedName("penalties_second") private val penaltiesSecond: PenaltiesSecond?,
    @SerializedName("penalties_third") private val penaltiesThird: PenaltiesThird?,
    @SerializedName("pim") private val pim: Pim?,
    @SerializedName("pim_first") private val pimFirst: PimFirst?,
    @SerializedName("pim_second") private val pimSecond: PimSecond?,
    @SerializedName("pim_third") private val pimThird: PimThird?,
    @SerializedName("hits") private val hits: Hits?,
    @SerializedName("hits_first") private val hitsFirst: HitsFirst?,
    @SerializedName("hits_second") private val hitsSecond: HitsSecond?,
    @SerializedName("hits_third") private val hitsThird: HitsThird?,
    @SerializedName("faceoffs_won") private val faceoffsWon: FaceoffsWon?,
    @SerializedName("faceoffs_won_first") private val faceoffsWonFirst: FaceoffsWonFirst?,
    @SerializedName("faceoffs_won_second") private val faceoffsWonSecond: FaceoffsWonSecond?,
    @SerializedName("faceoffs_won_third") private val faceoffsWonThird: FaceoffsWonThird?,
    @SerializedName("faceoffs_won_rate") private val faceoffsWonRate: FaceoffsWonRate?,
    @SerializedName("faceoffs_won_rate_first") private val faceoffsWonRateFirst: FaceoffsWonRateFirst?,
    @SerializedName("faceoffs_won_rate_second") private val faceoffsWonRateSecond: FaceoffsWonRateSecond?,
    @SerializedName("faceoffs_won_rate_third") private val faceoffsWonRateThird: FaceoffsWonRateThird?,
    @SerializedName("giveaways") private val giveaways: Giveaways?,
    @SerializedName("giveaways_first") private val giveawaysFirst: GiveawaysFirst?,
    @SerializedName("giveaways_second") private val giveawaysSecond: GiveawaysSecond?,
    @SerializedName("giveaways_third") private val giveawaysThird: GiveawaysThird?,
    @SerializedName("takeaways") private val takeaways: Takeaways?,
    @SerializedName("takeaways_first") private val takeawaysFirst: TakeawaysFirst?,
    @SerializedName("takeaways_second") private val takeawaysSecond: TakeawaysSecond?,
    @SerializedName("takeaways_third") private val takeawaysThird: TakeawaysThird?,
    @SerializedName("goals_in_powerplay") private val goalsInPowerplay: GoalsInPowerplay?,
    @SerializedName("goals_in_powerplay_first") private val goalsInPowerplayFirst: GoalsInPowerplayFirst?,
    @SerializedName("goals_in_powerplay_second") private val goalsInPowerplaySecond: GoalsInPowerplaySecond?,
    @SerializedName("goals_in_powerplay_third") private val goalsInPowerplayThird: GoalsInPowerplayThird?,
    @SerializedName("shorthanded_goals") private val shorthandedGoals: ShorthandedGoals?,
    @SerializedName("shorthanded_goals_first") private val shorthandedGoalsFirst: ShorthandedGoalsFirst?,
    @SerializedName("shorthanded_goals_second") private val shorthandedGoalsSecond: ShorthandedGoalsSecond?,
    @SerializedName("shorthanded_goals_third") private val shorthandedGoalsThird: ShorthandedGoalsThird?,
    @SerializedName("empty_net_goals") private val emptyNetGoals: EmptyNetGoals?,
    @SerializedName("empty_net_goals_first") private val emptyNetGoalsFirst: EmptyNetGoalsFirst?,
    @SerializedName("empty_net_goals_second") private val emptyNetGoalsSecond: EmptyNetGoalsSecond?,
    @SerializedName("empty_net_goals_third") private val emptyNetGoalsThird: EmptyNetGoalsThird?,
    @SerializedName("shots_on_goal") private val shotsOnGoal: ShotsOnGoal?,
    @SerializedName("shooting_pct") private val shootingPct: ShootingPct?
) : DataStats() {
    // Decides equality one field at a time and returns false at the first field that differs, so
    // fields later in the list are never examined once a mismatch is found. For example, two
    // instances that differ only in hitsSecond pass every check down through hitsFirst and return
    // false at the hitsSecond comparison. Reordering the checks changes only how early a mismatch
    // is detected, never the result.
    override fun equals(other: Any?): Boolean {
        // Returns at once when both references point to the same object, which skips every field
        // comparison and guarantees that an object equals itself.
        if (this === other) return true
        // The is check returns false for null and for any other type, including other DataStats
        // subclasses. It also smart-casts other, and because Kotlin lets a class read the private
        // members of other instances of the same class, the other.goals style accesses below
        // compile.
        if (other !is DataStatsHockey) return false
        // Kotlin's != on nullable values is null-safe: two nulls count as equal, null against a
        // non-null value counts as different, and two non-null values are compared with the equals
        // of their own type.
        if (goals != other.goals) return false
        if (goalsFirst != other.goalsFirst) return false
        if (goalsSecond != other.goalsSecond) return false
        if (goalsThird != other.goalsThird) return false
        // The blocked group follows the same pattern as goals: the whole value first, then the
        // _first, _second and _third variants, each compared separately.
        if (blocked != other.blocked) return false
        if (blockedFirst != other.blockedFirst) return false
        if (blockedSecond != other.blockedSecond) return false
        if (blockedThird != other.blockedThird) return false
        if (saves != other.saves) return false
        if (savesFirst != other.savesFirst) return false
        if (savesSecond != other.savesSecond) return false
        if (savesThird != other.savesThird) return false
        if (penalties != other.penalties) return false
        if (penaltiesFirst != other.penaltiesFirst) return false
        if (penaltiesSecond != other.penaltiesSecond) return false
        if (penaltiesThird != other.penaltiesThird) return false
        if (pim != other.pim) return false
        if (pimFirst != other.pimFirst) return false
        if (pimSecond != other.pimSecond) return false
        if (pimThird != other.pimThird) return false
        if (hits != other.hits) return false
        if (hitsFirst != other.hitsFirst) return false
        if (hitsSecond != other.hitsSecond) return false
        if (hitsThird != other.hitsThird) return false
        // Faceoffs won are compared as a count here, and the rate objects are checked separately
        // below, so two instances must match in both the counts and the rates to be equal.
        if (faceoffsWon != other.faceoffsWon) return false
        if (faceoffsWonFirst != other.faceoffsWonFirst) return false
        if (faceoffsWonSecond != other.faceoffsWonSecond) return false
        if (faceoffsWonThird != other.faceoffsWonThird) return false
        // The rate fields are compared with their type's own equals, so whether values that are
        // close but not identical count as equal depends entirely on that type.
        if (faceoffsWonRate != other.faceoffsWonRate) return false
        if (faceoffsWonRateFirst != other.faceoffsWonRateFirst) return false
        if (faceoffsWonRateSecond != other.faceoffsWonRateSecond) return false
        if (faceoffsWonRateThird != other.faceoffsWonRateThird) return false
        if (giveaways != other.giveaways) return false
        if (giveawaysFirst != other.giveawaysFirst) return false
        if (giveawaysSecond != other.giveawaysSecond) return false
        if (giveawaysThird != other.giveawaysThird) return false
        if (takeaways != other.takeaways) return false
        if (takeawaysFirst != other.takeawaysFirst) return false
        if (takeawaysSecond != other.takeawaysSecond) return false
        if (takeawaysThird != other.takeawaysThird) return false
        // The powerplay goal fields are compared one by one like the others, so a null here
        // against a non-null value on the other side makes the objects unequal.
        if (goalsInPowerplay != other.goalsInPowerplay) return false
        if (goalsInPowerplayFirst != other.goalsInPowerplayFirst) return false
        if (goalsInPowerplaySecond != other.goalsInPowerplaySecond) return false
        if (goalsInPowerplayThird != other.goalsInPowerplayThird) return false
        if (shorthandedGoals != other.shorthandedGoals) return false
        if (shorthandedGoalsFirst != other.shorthandedGoalsFirst) return false
        if (shorthandedGoalsSecond != other.shorthandedGoalsSecond) return false
        if (shorthandedGoalsThird != other.shorthandedGoalsThird) return false
        if (emptyNetGoals != other.emptyNetGoals) return false
        if (emptyNetGoalsFirst != other.emptyNetGoalsFirst) return false
        if (emptyNetGoalsSecond != other.emptyNetGoalsSecond) return false
        if (emptyNetGoalsThird != other.emptyNetGoalsThird) return false
        // Shots on goal and shooting percentage are the last properties listed in the constructor,
        // and their comparisons come near the end of the chain.
        if (shotsOnGoal != other.shotsOnGoal) return false
        if (shotsOnGoalFirst != other.shotsOnGoalFirst) return false
        if (shotsOnGoalSecond != other.shotsOnGoalSecond) return false
        if (shotsOnGoalThird != other.shotsOnGoalThird) return false
        // Like every other check, this returns false as soon as the two shooting percentage values
        // differ.
        if (shootingPct != other.shootingPct) return false
        if (shootingPctFirst != other.shootingPctFirst) return false
        if (shootingPctSecond != other.shootingPctSecond) return false
        if (shootingPctThird != other.shootingPctThird) return false
        if (powerplayPct != other.powerplayPct) return false
        if (powerplayPctFirst != other.powerplayPctFirst) return false
        if (powerplayPctSecond != other.powerplayPctSecond) return false
        if (powerplayPctThird != other.powerplayPctThird) return false
        if (savesPct != other.savesPct) return false
        if (savesPctFirst != other.savesPctFirst) return false
        if (savesPctSecond != other.savesPctSecond) return false
        if (savesPctThird != other.savesPctThird) return false
        if (penkillingPct != other.penkillingPct) return false
        if (penkillingPctFirst != other.penkillingPctFirst) return false
        if (penkillingPctSecond != other.penkillingPctSecond) return false
        if (penkillingPctThird != other.penkillingPctThird) return false
        // This line is reached only when every comparison above found its fields equal. No call to
        // super.equals is made, so any state held in DataStats plays no part in the result.
        return true
    }

}
