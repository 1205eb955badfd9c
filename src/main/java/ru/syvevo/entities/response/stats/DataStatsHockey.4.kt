/*
 * Holds one hockey statistics payload that Gson fills from JSON, with one nullable private field
 * per key, and folds those values into a single Int in hashCode. Most statistics appear as a total
 * plus variants under keys ending in _first, _second and _third, and each key has its own wrapper
 * type. No field is assigned in this class body beyond its null default, so any other value
 * arrives through Gson's reflective field writes. hashCode reads a fixed sequence of values and
 * combines them with the 31-multiplier scheme.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

/**
 * Subclasses DataStats, so an instance can be passed wherever a DataStats is expected. Private
 * Kotlin vals get no getters, so these values can be read only inside this class or by reflection.
 */
class DataStatsHockey : DataStats() {

    /**
     * The SerializedName string, not the property name, decides which JSON key fills the field.
     * Renaming the property keeps the mapping. Editing the string makes the old key go unmatched,
     * and the field then stays null without any error.
     */
    @SerializedName("goals")
    private val goals: Goals? = null

    /**
     * The null initializer is only the default. Gson writes the backing field directly, so a key
     * that is present replaces it even though the property is a val. A key that is absent, or set
     * to JSON null, leaves the field null.
     */
    @SerializedName("goals_first")
    private val goalsFirst: GoalsFirst? = null

    @SerializedName("goals_second")
    private val goalsSecond: GoalsSecond? = null

    @SerializedName("goals_third")
    private val goalsThird: GoalsThird? = null

    @SerializedName("blocked")
    private val blocked: Blocked? = null

    @SerializedName("blocked_first")
    private val blockedFirst: BlockedFirst? = null

    @SerializedName("blocked_second")
    private val blockedSecond: BlockedSecond? = null

    @SerializedName("blocked_third")
    private val blockedThird: BlockedThird? = null

    @SerializedName("saves")
    private val saves: Saves? = null

    @SerializedName("saves_first")
    private val savesFirst: SavesFirst? = null

    @SerializedName("saves_second")
    private val savesSecond: SavesSecond? = null

    @SerializedName("saves_third")
    private val savesThird: SavesThird? = null

    @SerializedName("penalties")
    private val penalties: Penalties? = null

    @SerializedName("penalties_first")
    private val penaltiesFirst: PenaltiesFirst? = null

    @SerializedName("penalties_second")
    private val penaltiesSecond: PenaltiesSecond? = null

    @SerializedName("penalties_third")
    private val penaltiesThird: PenaltiesThird? = null

    /**
     * pim keeps the same four-key pattern as the groups around it. A new group needs its four
     * fields here and matching terms in hashCode, or that group will not affect the hash.
     */
    @SerializedName("pim")
    private val pim: Pim? = null

    @SerializedName("pim_first")
    private val pimFirst: PimFirst? = null

    @SerializedName("pim_second")
    private val pimSecond: PimSecond? = null

    @SerializedName("pim_third")
    private val pimThird: PimThird? = null

    @SerializedName("hits")
    private val hits: Hits? = null

    @SerializedName("hits_first")
    private val hitsFirst: HitsFirst? = null

    @SerializedName("hits_second")
    private val hitsSecond: HitsSecond? = null

    @SerializedName("hits_third")
    private val hitsThird: HitsThird? = null

    @SerializedName("faceoffs_won")
    private val faceoffsWon: FaceoffsWon? = null

    @SerializedName("faceoffs_won_first")
    private val faceoffsWonFirst: FaceoffsWonFirst? = null

    @SerializedName("faceoffs_won_second")
    private val faceoffsWonSecond: FaceoffsWonSecond? = null

    @SerializedName("faceoffs_won_third")
    private val faceoffsWonThird: FaceoffsWonThird? = null

    /**
     * The rate keys use their own types instead of FaceoffsWon's, so each is decoded according to
     * its own type's shape.
     */
    @SerializedName("faceoffs_won_rate")
    private val faceoffsWonRate: FaceoffsWonRate? = null

    @SerializedName("faceoffs_won_rate_first")
    private val faceoffsWonRateFirst: FaceoffsWonRateFirst? = null

    @SerializedName("faceoffs_won_rate_second")
    private val faceoffsWonRateSecond: FaceoffsWonRateSecond? = null

    @SerializedName("faceoffs_won_rate_third")
    private val faceoffsWonRateThird: FaceoffsWonRateThird? = null

    @SerializedName("giveaways")
    private val giveaways: Giveaways? = null

    @SerializedName("giveaways_first")
    private val giveawaysFirst: GiveawaysFirst? = null

    @SerializedName("giveaways_second")
    private val giveawaysSecond: GiveawaysSecond? = null

    @SerializedName("giveaways_third")
    private val giveawaysThird: GiveawaysThird? = null

    @SerializedName("takeaways")
    private val takeaways: Takeaways? = null

    @SerializedName("takeaways_first")
    private val takeawaysFirst: TakeawaysFirst? = null

    @SerializedName("takeaways_second")
    private val takeawaysSecond: TakeawaysSecond? = null

    @SerializedName("takeaways_third")
    private val takeawaysThird: TakeawaysThird? = null

    @SerializedName("goals_in_powerplay")
    private val goalsInPowerplay: GoalsInPowerplay? = null

    @SerializedName("goals_in_powerplay_first")
    private val goalsInPowerplayFirst: GoalsInPowerplayFirst? = null

    @SerializedName("goals_in_powerplay_second")
    private val goalsInPowerplaySecond: GoalsInPowerplaySecond? = null

    @SerializedName("goals_in_powerplay_third")
    private val goalsInPowerplayThird: GoalsInPowerplayThird? = null

    @SerializedName("shorthanded_goals")
    private val shorthandedGoals: ShorthandedGoals? = null

    @SerializedName("shorthanded_goals_first")
    private val shorthandedGoalsFirst: ShorthandedGoalsFirst? = null

    @SerializedName("shorthanded_goals_second")
    private val shorthandedGoalsSecond: ShorthandedGoalsSecond? = null

    @SerializedName("shorthanded_goals_third")
    private val shorthandedGoalsThird: ShorthandedGoalsThird? = null

    @SerializedName("empty_net_goals")
    private val emptyNetGoals: EmptyNetGoals? = null

    @SerializedName("empty_net_goals_first")
    private val emptyNetGoalsFirst: EmptyNetGoalsFirst? = null

    @SerializedName("empty_net_goals_second")
    private val emptyNetGoalsSecond: EmptyNetGoalsSecond? = null

    @SerializedName("empty_net_goals_third")
    private val emptyNetGoalsThird: EmptyNetGoalsThird? = null

    /**
     * Unlike the groups above, shots_on_goal and shooting_pct are declared here only as totals,
     * without fields for the _first, _second or _third keys.
     */
    @SerializedName("shots_on_goal")
    private val shotsOnGoal: ShotsOnGoal? = null

    @SerializedName("shooting_pct")
    private val shootingPct: ShootingPct? = null

    /**
     * Combines every term in a fixed order, so two objects holding equal values in the same fields
     * get equal results. The mapping is not one-to-one, so different data can still share a hash.
     */
    override fun hashCode(): Int {
        // Starts from the first field's hash, or 0 when the field is null. Each later line
        // multiplies the running value by 31 and adds the next term, again using 0 for null.
        // Example: if goals hashes to 2 and goalsFirst to 3, the running value is 31*2+3 = 65
        // after the next line.
        var result = goals?.hashCode() ?: 0
        // Int arithmetic wraps on overflow without throwing. The running value leaves Int range
        // within a few steps for typical hashes, so the result is taken modulo 2^32.
        result = 31 * result + (goalsFirst?.hashCode() ?: 0)
        result = 31 * result + (goalsSecond?.hashCode() ?: 0)
        result = 31 * result + (goalsThird?.hashCode() ?: 0)
        result = 31 * result + (blocked?.hashCode() ?: 0)
        result = 31 * result + (blockedFirst?.hashCode() ?: 0)
        result = 31 * result + (blockedSecond?.hashCode() ?: 0)
        result = 31 * result + (blockedThird?.hashCode() ?: 0)
        result = 31 * result + (saves?.hashCode() ?: 0)
        result = 31 * result + (savesFirst?.hashCode() ?: 0)
        result = 31 * result + (savesSecond?.hashCode() ?: 0)
        result = 31 * result + (savesThird?.hashCode() ?: 0)
        result = 31 * result + (penalties?.hashCode() ?: 0)
        result = 31 * result + (penaltiesFirst?.hashCode() ?: 0)
        result = 31 * result + (penaltiesSecond?.hashCode() ?: 0)
        result = 31 * result + (penaltiesThird?.hashCode() ?: 0)
        result = 31 * result + (pim?.hashCode() ?: 0)
        result = 31 * result + (pimFirst?.hashCode() ?: 0)
        result = 31 * result + (pimSecond?.hashCode() ?: 0)
        result = 31 * result + (pimThird?.hashCode() ?: 0)
        result = 31 * result + (hits?.hashCode() ?: 0)
        result = 31 * result + (hitsFirst?.hashCode() ?: 0)
        result = 31 * result + (hitsSecond?.hashCode() ?: 0)
        result = 31 * result + (hitsThird?.hashCode() ?: 0)
        // Each term is weighted by a different power of 31. Swapping two lines therefore changes
        // the hash produced for the same data, even though the set of fields read stays the same.
        result = 31 * result + (faceoffsWon?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonFirst?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonSecond?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonThird?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonRate?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonRateFirst?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonRateSecond?.hashCode() ?: 0)
        result = 31 * result + (faceoffsWonRateThird?.hashCode() ?: 0)
        result = 31 * result + (giveaways?.hashCode() ?: 0)
        result = 31 * result + (giveawaysFirst?.hashCode() ?: 0)
        result = 31 * result + (giveawaysSecond?.hashCode() ?: 0)
        result = 31 * result + (giveawaysThird?.hashCode() ?: 0)
        result = 31 * result + (takeaways?.hashCode() ?: 0)
        result = 31 * result + (takeawaysFirst?.hashCode() ?: 0)
        result = 31 * result + (takeawaysSecond?.hashCode() ?: 0)
        result = 31 * result + (takeawaysThird?.hashCode() ?: 0)
        result = 31 * result + (goalsInPowerplay?.hashCode() ?: 0)
        result = 31 * result + (goalsInPowerplayFirst?.hashCode() ?: 0)
        result = 31 * result + (goalsInPowerplaySecond?.hashCode() ?: 0)
        result = 31 * result + (goalsInPowerplayThird?.hashCode() ?: 0)
        result = 31 * result + (shorthandedGoals?.hashCode() ?: 0)
        result = 31 * result + (shorthandedGoalsFirst?.hashCode() ?: 0)
        result = 31 * result + (shorthandedGoalsSecond?.hashCode() ?: 0)
        result = 31 * result + (shorthandedGoalsThird?.hashCode() ?: 0)
        result = 31 * result + (emptyNetGoals?.hashCode() ?: 0)
        result = 31 * result + (emptyNetGoalsFirst?.hashCode() ?: 0)
        result = 31 * result + (emptyNetGoalsSecond?.hashCode() ?: 0)
        result = 31 * result + (emptyNetGoalsThird?.hashCode() ?: 0)
        result = 31 * result + (shotsOnGoal?.hashCode() ?: 0)
        result = 31 * result + (shotsOnGoalFirst?.hashCode() ?: 0)
        result = 31 * result + (shotsOnGoalSecond?.hashCode() ?: 0)
        result = 31 * result + (shotsOnGoalThird?.hashCode() ?: 0)
        // shootingPct's total feeds in here, after the shots terms and ahead of the powerplay,
        // saves and penkilling terms.
        result = 31 * result + (shootingPct?.hashCode() ?: 0)
        result = 31 * result + (shootingPctFirst?.hashCode() ?: 0)
        result = 31 * result + (shootingPctSecond?.hashCode() ?: 0)
        result = 31 * result + (shootingPctThird?.hashCode() ?: 0)
        result = 31 * result + (powerplayPct?.hashCode() ?: 0)
        result = 31 * result + (powerplayPctFirst?.hashCode() ?: 0)
        result = 31 * result + (powerplayPctSecond?.hashCode() ?: 0)
        result = 31 * result + (powerplayPctThird?.hashCode() ?: 0)
        result = 31 * result + (savesPct?.hashCode() ?: 0)
        result = 31 * result + (savesPctFirst?.hashCode() ?: 0)
        result = 31 * result + (savesPctSecond?.hashCode() ?: 0)
        result = 31 * result + (savesPctThird?.hashCode() ?: 0)
        result = 31 * result + (penkillingPct?.hashCode() ?: 0)
        result = 31 * result + (penkillingPctFirst?.hashCode() ?: 0)
        result = 31 * result + (penkillingPctSecond?.hashCode() ?: 0)
        result = 31 * result + (penkillingPctThird?.hashCode() ?: 0)
        // The fold spans 72 terms, so goals' hash ends up weighted by 31^71 modulo 2^32. When
        // every term is null, the result is 0.
        return result
    }
}
