/*
 * Holds one snapshot of hockey statistics as a UIStats subtype: 72 typed values in 18 groups of
 * four, plus an isEmpty flag. Each group has a whole value followed by First, Second and Third
 * variants. The class computes nothing itself; it only carries the values and defines equality and
 * hashing by them. equals and hashCode walk the same 73 properties in the same constructor order,
 * which keeps them consistent. Any property that is added, removed or reordered must therefore be
 * changed in the constructor, equals and hashCode together.
 */
package ru.syvevo.domain.model.event.stats

/**
 * Every property is private, so code outside this class can't read the statistics by name; they
 * matter for construction, copy and the equality defined below. The constructor takes all 73
 * values with no defaults, so every caller must supply each group in full, including all three
 * variants. A data class can't be open, so no subclass can add state that these overrides would
 * ignore.
 */
data class UIStatsHockey(
    private val goals: Goals,
    private val goalsFirst: GoalsFirst,
    private val goalsSecond: GoalsSecond,
    private val goalsThird: GoalsThird,

    private val blocked: Blocked,
    private val blockedFirst: BlockedFirst,
    private val blockedSecond: BlockedSecond,
    private val blockedThird: BlockedThird,

    private val saves: Saves,
    private val savesFirst: SavesFirst,
    private val savesSecond: SavesSecond,
    private val savesThird: SavesThird,

    private val penalties: Penalties,
    private val penaltiesFirst: PenaltiesFirst,
    private val penaltiesSecond: PenaltiesSecond,
    private val penaltiesThird: PenaltiesThird,

    private val pim: Pim,
    private val pimFirst: PimFirst,
    private val pimSecond: PimSecond,
    private val pimThird: PimThird,

    private val hits: Hits,
    private val hitsFirst: HitsFirst,
    private val hitsSecond: HitsSecond,
    private val hitsThird: HitsThird,

    private val faceoffsWon: FaceoffsWon,
    private val faceoffsWonFirst: FaceoffsWonFirst,
    private val faceoffsWonSecond: FaceoffsWonSecond,
    private val faceoffsWonThird: FaceoffsWonThird,

    private val faceoffsWonRate: FaceoffsWonRate,
    private val faceoffsWonRateFirst: FaceoffsWonRateFirst,
    private val faceoffsWonRateSecond: FaceoffsWonRateSecond,
    private val faceoffsWonRateThird: FaceoffsWonRateThird,

    private val giveaways: Giveaways,
    private val giveawaysFirst: GiveawaysFirst,
    private val giveawaysSecond: GiveawaysSecond,
    private val giveawaysThird: GiveawaysThird,

    private val takeaways: Takeaways,
    private val takeawaysFirst: TakeawaysFirst,
    private val takeawaysSecond: TakeawaysSecond,
    private val takeawaysThird: TakeawaysThird,

    private val goalsInPowerplay: GoalsInPowerplay,
    private val goalsInPowerplayFirst: GoalsInPowerplayFirst,
    private val goalsInPowerplaySecond: GoalsInPowerplaySecond,
    private val goalsInPowerplayThird: GoalsInPowerplayThird,

    private val shorthandedGoals: ShorthandedGoals,
    private val shorthandedGoalsFirst: ShorthandedGoalsFirst,
    private val shorthandedGoalsSecond: ShorthandedGoalsSecond,
    private val shorthandedGoalsThird: ShorthandedGoalsThird,

    private val emptyNetGoals: EmptyNetGoals,
    private val emptyNetGoalsFirst: EmptyNetGoalsFirst,
    private val emptyNetGoalsSecond: EmptyNetGoalsSecond,
    private val emptyNetGoalsThird: EmptyNetGoalsThird,

    private val shotsOnGoal: ShotsOnGoal,
    private val shotsOnGoalFirst: ShotsOnGoalFirst,
    private val shotsOnGoalSecond: ShotsOnGoalSecond,
    private val shotsOnGoalThird: ShotsOnGoalThird,

    private val shootingPct: ShootingPct,
    private val shootingPctFirst: ShootingPctFirst,
    private val shootingPctSecond: ShootingPctSecond,
    private val shootingPctThird: ShootingPctThird,

    private val powerplayPct: PowerplayPct,
    private val powerplayPctFirst: PowerplayPctFirst,
    private val powerplayPctSecond: PowerplayPctSecond,
    private val powerplayPctThird: PowerplayPctThird,

    private val savesPct: SavesPct,
    private val savesPctFirst: SavesPctFirst,
    private val savesPctSecond: SavesPctSecond,
    private val savesPctThird: SavesPctThird,

    private val penkillingPct: PenkillingPct,
    private val penkillingPctFirst: PenkillingPctFirst,
    private val penkillingPctSecond: PenkillingPctSecond,
    private val penkillingPctThird: PenkillingPctThird,

    private val isEmpty: Boolean
) : UIStats() {

    // Two snapshots are equal only when all 73 properties match, each compared with its own type's
    // equals. The first mismatch returns false at once, so the properties after it are never
    // examined.
    override fun equals(other: Any?): Boolean {
        // Same reference skips the 73 comparisons; this gives the same answer as the full walk
        // whenever each property's own equals is reflexive.
        if (this === other) return true
        // Rejects null and every other type, including sibling UIStats subtypes. Because
        // UIStatsHockey is final, this check matches exactly this class, which keeps equality
        // symmetric between the two operands.
        if (other !is UIStatsHockey) return false

        // Checks go group by group in constructor order: whole value, then First, Second, Third.
        // For example, two snapshots that differ only in goalsThird pass the checks for goals,
        // goalsFirst and goalsSecond, then return false at goalsThird.
        if (goals != other.goals) return false
        if (goalsFirst != other.goalsFirst) return false
        if (goalsSecond != other.goalsSecond) return false
        if (goalsThird != other.goalsThird) return false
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
        if (faceoffsWon != other.faceoffsWon) return false
        if (faceoffsWonFirst != other.faceoffsWonFirst) return false
        if (faceoffsWonSecond != other.faceoffsWonSecond) return false
        if (faceoffsWonThird != other.faceoffsWonThird) return false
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
        if (shotsOnGoal != other.shotsOnGoal) return false
        if (shotsOnGoalFirst != other.shotsOnGoalFirst) return false
        if (shotsOnGoalSecond != other.shotsOnGoalSecond) return false
        if (shotsOnGoalThird != other.shotsOnGoalThird) return false
        // The percentage and rate groups get the same exact equals comparison as the counts; no
        // tolerance or rounding is applied anywhere in this method.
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
        // isEmpty takes part in equality, so two snapshots holding identical statistics but
        // different isEmpty values are unequal.
        if (isEmpty != other.isEmpty) return false

        // Reached only after all 73 checks have passed.
        return true
    }

    // Combines the same 73 properties as equals, in the same order, so equal snapshots always get
    // equal hashes; hash-based collections such as HashSet and HashMap rely on this. A property
    // may be hashed here only if equals also compares it. Hashing a property that equals ignores
    // would let two equal snapshots hash differently.
    override fun hashCode(): Int {
        // Seeds the running value with the first property's hash instead of a constant; any fixed
        // starting point would keep the equals contract.
        var result = goals.hashCode()
        // Each step multiplies the running value by 31 and adds the next hash, so position
        // matters. With goals hashing to 1 and goalsFirst to 2, the result after this step is 31 *
        // 1 + 2 = 33. Swapping the two hashes gives 31 * 2 + 1 = 63. Int arithmetic wraps silently
        // on overflow, which is expected after dozens of multiplications.
        result = 31 * result + goalsFirst.hashCode()
        result = 31 * result + goalsSecond.hashCode()
        result = 31 * result + goalsThird.hashCode()
        result = 31 * result + blocked.hashCode()
        result = 31 * result + blockedFirst.hashCode()
        result = 31 * result + blockedSecond.hashCode()
        result = 31 * result + blockedThird.hashCode()
        result = 31 * result + saves.hashCode()
        result = 31 * result + savesFirst.hashCode()
        result = 31 * result + savesSecond.hashCode()
        result = 31 * result + savesThird.hashCode()
        result = 31 * result + penalties.hashCode()
        result = 31 * result + penaltiesFirst.hashCode()
        result = 31 * result + penaltiesSecond.hashCode()
        result = 31 * result + penaltiesThird.hashCode()
        result = 31 * result + pim.hashCode()
        result = 31 * result + pimFirst.hashCode()
        result = 31 * result + pimSecond.hashCode()
        result = 31 * result + pimThird.hashCode()
        result = 31 * result + hits.hashCode()
        result = 31 * result + hitsFirst.hashCode()
        result = 31 * result + hitsSecond.hashCode()
        result = 31 * result + hitsThird.hashCode()
        result = 31 * result + faceoffsWon.hashCode()
        result = 31 * result + faceoffsWonFirst.hashCode()
        result = 31 * result + faceoffsWonSecond.hashCode()
        result = 31 * result + faceoffsWonThird.hashCode()
        result = 31 * result + faceoffsWonRate.hashCode()
        result = 31 * result + faceoffsWonRateFirst.hashCode()
        result = 31 * result + faceoffsWonRateSecond.hashCode()
        result = 31 * result + faceoffsWonRateThird.hashCode()
        result = 31 * result + giveaways.hashCode()
        result = 31 * result + giveawaysFirst.hashCode()
        result = 31 * result + giveawaysSecond.hashCode()
        result = 31 * result + giveawaysThird.hashCode()
        result = 31 * result + takeaways.hashCode()
        result = 31 * result + takeawaysFirst.hashCode()
        result = 31 * result + takeawaysSecond.hashCode()
        result = 31 * result + takeawaysThird.hashCode()
        result = 31 * result + goalsInPowerplay.hashCode()
        result = 31 * result + goalsInPowerplayFirst.hashCode()
        result = 31 * result + goalsInPowerplaySecond.hashCode()
        result = 31 * result + goalsInPowerplayThird.hashCode()
        result = 31 * result + shorthandedGoals.hashCode()
        result = 31 * result + shorthandedGoalsFirst.hashCode()
        result = 31 * result + shorthandedGoalsSecond.hashCode()
        result = 31 * result + shorthandedGoalsThird.hashCode()
        result = 31 * result + emptyNetGoals.hashCode()
        result = 31 * result + emptyNetGoalsFirst.hashCode()
        result = 31 * result + emptyNetGoalsSecond.hashCode()
        result = 31 * result + emptyNetGoalsThird.hashCode()
        result = 31 * result + shotsOnGoal.hashCode()
        result = 31 * result + shotsOnGoalFirst.hashCode()
        result = 31 * result + shotsOnGoalSecond.hashCode()
        result = 31 * result + shotsOnGoalThird.hashCode()
        result = 31 * result + shootingPct.hashCode()
        result = 31 * result + shootingPctFirst.hashCode()
        result = 31 * result + shootingPctSecond.hashCode()
        result = 31 * result + shootingPctThird.hashCode()
        result = 31 * result + powerplayPct.hashCode()
        result = 31 * result + powerplayPctFirst.hashCode()
        result = 31 * result + powerplayPctSecond.hashCode()
        result = 31 * result + powerplayPctThird.hashCode()
        result = 31 * result + savesPct.hashCode()
        result = 31 * result + savesPctFirst.hashCode()
        result = 31 * result + savesPctSecond.hashCode()
        result = 31 * result + savesPctThird.hashCode()
        result = 31 * result + penkillingPct.hashCode()
        result = 31 * result + penkillingPctFirst.hashCode()
        result = 31 * result + penkillingPctSecond.hashCode()
        result = 31 * result + penkillingPctThird.hashCode()
        // Boolean hashes to one fixed value for true and another for false, so snapshots that
        // differ only in isEmpty differ in this last step.
        result = 31 * result + isEmpty.hashCode()
        // The result can be any Int, including a negative one, and distinct snapshots can collide.
        // It is fit for bucketing in hash tables, not for telling snapshots apart.
        return result
    }

}
