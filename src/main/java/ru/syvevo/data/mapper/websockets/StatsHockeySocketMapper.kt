/*
 * Converts a hockey statistics payload, read through its hockey() accessor, into one UIStatsHockey
 * model. The transform method takes one of two paths. A missing payload yields the isEmpty = true
 * marker. A present payload is read one stat at a time, and each stat is a home/away pair built
 * into its own UIStatsHockey type. Every stat follows the same rule: a missing pair object falls
 * back to that type's no-argument defaults, and a missing side inside a present object becomes 0.
 * The class keeps no state between calls.
 */
package ru.syvevo.data.mapper.websockets

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.stats.UIStatsHockey
import ru.syvevo.entities.response.stats.DataStatsHockey

/**
 * Koin's annotation processing registers this class as a single shared instance. The mapper
 * declares no fields, so sharing one instance cannot carry data from one transform call into the
 * next.
 */
@Single
class StatsHockeySocketMapper : Mapper<DataStatsHockey?, UIStatsHockey> {
    /**
     * Never returns null. It returns one of two shapes. If data or data.hockey() is null, the
     * result is the isEmpty = true marker and nothing else is set. Otherwise every stat is
     * filled from the payload, and absent parts fall back to defaults.
     */
    override fun transform(data: DataStatsHockey?): UIStatsHockey {
        // This check calls hockey() only to choose the branch, and its result is not kept, so the
        // block below must call it again. For example, a non-null data whose hockey() returns null
        // goes straight to the else branch.
        return if (data?.hockey() != null) {

            // hockey() is a call, not a local, so Kotlin cannot smart-cast the earlier result to
            // non-null. ?.let calls it again and binds the result to it. Every stat below is then
            // read from that one returned object, not from further hockey() calls.
            data.hockey()?.let {
                // Each stat follows one two-level rule. If the whole pair object is missing, the
                // type is built with its own no-argument defaults, which this mapper does not
                // choose. If the object exists, each side is copied and a null side becomes 0.
                // Example: goals with home = 3 and away = null gives Goals(3, 0), and goals = null
                // gives Goals().
                val goals = if (it.goals != null) {
                    // Arguments go in home, away order. Both sides are produced by the same
                    // expression, so swapping them would not stand out and would flip the teams in
                    // the model.
                    UIStatsHockey.Goals(
                        it.goals?.home ?: 0,
                        it.goals?.away ?: 0
                    )
                } else {
                    // This branch runs only when the payload has no goals object at all. Its
                    // result equals Goals(0, 0) only if the constructor's own defaults happen to
                    // be zero.
                    UIStatsHockey.Goals()
                }
                // Period values are mapped on their own and are never derived from the total or
                // from each other. A payload with goals present but goalsFirst absent yields
                // Goals(h, a) next to GoalsFirst().
                val goalsFirst = if (it.goalsFirst != null) {
                    UIStatsHockey.GoalsFirst(
                        it.goalsFirst?.home ?: 0,
                        it.goalsFirst?.away ?: 0
                    )
                } else {
                    // A missing first-period object does not affect the total or the other
                    // periods. Each slot falls back independently of its neighbours.
                    UIStatsHockey.GoalsFirst()
                }
                // Every val is computed before the constructor call, and none reads another. Their
                // order of computation can therefore change freely, but their order as constructor
                // arguments cannot.
                val goalsSecond = if (it.goalsSecond != null) {
                    UIStatsHockey.GoalsSecond(
                        it.goalsSecond?.home ?: 0,
                        it.goalsSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GoalsSecond()
                }
                // Third is the last period slot read for any stat. Each family is therefore a
                // total plus three periods, giving 18 families and 72 values in all.
                val goalsThird = if (it.goalsThird != null) {
                    UIStatsHockey.GoalsThird(
                        it.goalsThird?.home ?: 0,
                        it.goalsThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GoalsThird()
                }
                // Blocked opens the next family. It keeps the same order (total, First, Second,
                // Third) that the constructor call below expects for every family.
                val blocked = if (it.blocked != null) {
                    UIStatsHockey.Blocked(
                        it.blocked?.home ?: 0,
                        it.blocked?.away ?: 0
                    )
                } else {
                    // As with every else branch here, the values come from the Blocked
                    // constructor's defaults. Changing those defaults changes what absent data
                    // shows, without any edit to this mapper.
                    UIStatsHockey.Blocked()
                }
                val blockedFirst = if (it.blockedFirst != null) {
                    UIStatsHockey.BlockedFirst(
                        it.blockedFirst?.home ?: 0,
                        it.blockedFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.BlockedFirst()
                }
                val blockedSecond = if (it.blockedSecond != null) {
                    UIStatsHockey.BlockedSecond(
                        it.blockedSecond?.home ?: 0,
                        it.blockedSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.BlockedSecond()
                }
                // The inner ?. reads the property again instead of reusing the value checked on
                // this line. It keeps the read null-tolerant even though the outer check has
                // already passed.
                val blockedThird = if (it.blockedThird != null) {
                    UIStatsHockey.BlockedThird(
                        it.blockedThird?.home ?: 0,
                        it.blockedThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.BlockedThird()
                }
                // saves and savesPct, further down, are separate payload fields mapped separately.
                // Nothing here computes one from the other, so they can disagree if the payload's
                // values disagree.
                val saves = if (it.saves != null) {
                    UIStatsHockey.Saves(
                        it.saves?.home ?: 0,
                        it.saves?.away ?: 0
                    )
                } else {
                    // An absent saves object and a present one with both sides null give different
                    // results: Saves() here, Saves(0, 0) in the branch above.
                    UIStatsHockey.Saves()
                }
                val savesFirst = if (it.savesFirst != null) {
                    UIStatsHockey.SavesFirst(
                        it.savesFirst?.home ?: 0,
                        it.savesFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesFirst()
                }
                val savesSecond = if (it.savesSecond != null) {
                    UIStatsHockey.SavesSecond(
                        it.savesSecond?.home ?: 0,
                        it.savesSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesSecond()
                }
                val savesThird = if (it.savesThird != null) {
                    UIStatsHockey.SavesThird(
                        it.savesThird?.home ?: 0,
                        it.savesThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesThird()
                }
                // Adding a stat means three coordinated edits. You need a val built by this
                // pattern, a matching UIStatsHockey type, and an argument in the matching position
                // of the constructor call below.
                val penalties = if (it.penalties != null) {
                    UIStatsHockey.Penalties(
                        it.penalties?.home ?: 0,
                        it.penalties?.away ?: 0
                    )
                } else {
                    // Whether the payload is missing this object or simply had no penalties, the
                    // model gets Penalties() either way. This mapper cannot tell the two cases
                    // apart.
                    UIStatsHockey.Penalties()
                }
                val penaltiesFirst = if (it.penaltiesFirst != null) {
                    UIStatsHockey.PenaltiesFirst(
                        it.penaltiesFirst?.home ?: 0,
                        it.penaltiesFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PenaltiesFirst()
                }
                val penaltiesSecond = if (it.penaltiesSecond != null) {
                    UIStatsHockey.PenaltiesSecond(
                        it.penaltiesSecond?.home ?: 0,
                        it.penaltiesSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PenaltiesSecond()
                }
                val penaltiesThird = if (it.penaltiesThird != null) {
                    UIStatsHockey.PenaltiesThird(
                        it.penaltiesThird?.home ?: 0,
                        it.penaltiesThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PenaltiesThird()
                }
                // pim with home = null and away = 4 gives Pim(0, 4). A 0 on one side of the model
                // can therefore mean the value was absent, not that it was zero.
                val pim = if (it.pim != null) {
                    UIStatsHockey.Pim(
                        it.pim?.home ?: 0,
                        it.pim?.away ?: 0
                    )
                } else {
                    // Only this fallback path uses the Pim constructor's defaults. The
                    // present-object path above never does, even when both sides are missing.
                    UIStatsHockey.Pim()
                }
                val pimFirst = if (it.pimFirst != null) {
                    UIStatsHockey.PimFirst(
                        it.pimFirst?.home ?: 0,
                        it.pimFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PimFirst()
                }
                val pimSecond = if (it.pimSecond != null) {
                    UIStatsHockey.PimSecond(
                        it.pimSecond?.home ?: 0,
                        it.pimSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PimSecond()
                }
                val pimThird = if (it.pimThird != null) {
                    UIStatsHockey.PimThird(
                        it.pimThird?.home ?: 0,
                        it.pimThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PimThird()
                }
                // The null check looks at the pair object only, not its sides. An object whose
                // home and away are both null still takes this first branch and yields Hits(0, 0),
                // not Hits().
                val hits = if (it.hits != null) {
                    UIStatsHockey.Hits(
                        it.hits?.home ?: 0,
                        it.hits?.away ?: 0
                    )
                } else {
                    // Here the pair object itself was absent, so neither side is read.
                    UIStatsHockey.Hits()
                }
                val hitsFirst = if (it.hitsFirst != null) {
                    UIStatsHockey.HitsFirst(
                        it.hitsFirst?.home ?: 0,
                        it.hitsFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.HitsFirst()
                }
                val hitsSecond = if (it.hitsSecond != null) {
                    UIStatsHockey.HitsSecond(
                        it.hitsSecond?.home ?: 0,
                        it.hitsSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.HitsSecond()
                }
                val hitsThird = if (it.hitsThird != null) {
                    UIStatsHockey.HitsThird(
                        it.hitsThird?.home ?: 0,
                        it.hitsThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.HitsThird()
                }
                // faceoffsWon and faceoffsWonRate are both copied as sent. The rate is not derived
                // from the won counts, so the two can be out of step.
                val faceoffsWon = if (it.faceoffsWon != null) {
                    UIStatsHockey.FaceoffsWon(
                        it.faceoffsWon?.home ?: 0,
                        it.faceoffsWon?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWon()
                }
                val faceoffsWonFirst = if (it.faceoffsWonFirst != null) {
                    UIStatsHockey.FaceoffsWonFirst(
                        it.faceoffsWonFirst?.home ?: 0,
                        it.faceoffsWonFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonFirst()
                }
                val faceoffsWonSecond = if (it.faceoffsWonSecond != null) {
                    UIStatsHockey.FaceoffsWonSecond(
                        it.faceoffsWonSecond?.home ?: 0,
                        it.faceoffsWonSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonSecond()
                }
                val faceoffsWonThird = if (it.faceoffsWonThird != null) {
                    UIStatsHockey.FaceoffsWonThird(
                        it.faceoffsWonThird?.home ?: 0,
                        it.faceoffsWonThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonThird()
                }
                // Rate and percentage stats use the same 0 fallback as the counts. A missing side
                // of a rate therefore reads as 0 rather than being marked unknown.
                val faceoffsWonRate = if (it.faceoffsWonRate != null) {
                    UIStatsHockey.FaceoffsWonRate(
                        it.faceoffsWonRate?.home ?: 0,
                        it.faceoffsWonRate?.away ?: 0
                    )
                } else {
                    // The rate fallback uses the FaceoffsWonRate constructor's defaults, the same
                    // rule as the counting stats.
                    UIStatsHockey.FaceoffsWonRate()
                }
                val faceoffsWonRateFirst = if (it.faceoffsWonRateFirst != null) {
                    UIStatsHockey.FaceoffsWonRateFirst(
                        it.faceoffsWonRateFirst?.home ?: 0,
                        it.faceoffsWonRateFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonRateFirst()
                }
                val faceoffsWonRateSecond = if (it.faceoffsWonRateSecond != null) {
                    UIStatsHockey.FaceoffsWonRateSecond(
                        it.faceoffsWonRateSecond?.home ?: 0,
                        it.faceoffsWonRateSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonRateSecond()
                }
                val faceoffsWonRateThird = if (it.faceoffsWonRateThird != null) {
                    UIStatsHockey.FaceoffsWonRateThird(
                        it.faceoffsWonRateThird?.home ?: 0,
                        it.faceoffsWonRateThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.FaceoffsWonRateThird()
                }
                // giveaways and takeaways are separate payload fields with no pairing between
                // them. Either can be present while the other is missing.
                val giveaways = if (it.giveaways != null) {
                    UIStatsHockey.Giveaways(
                        it.giveaways?.home ?: 0,
                        it.giveaways?.away ?: 0
                    )
                } else {
                    UIStatsHockey.Giveaways()
                }
                val giveawaysFirst = if (it.giveawaysFirst != null) {
                    UIStatsHockey.GiveawaysFirst(
                        it.giveawaysFirst?.home ?: 0,
                        it.giveawaysFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GiveawaysFirst()
                }
                val giveawaysSecond = if (it.giveawaysSecond != null) {
                    UIStatsHockey.GiveawaysSecond(
                        it.giveawaysSecond?.home ?: 0,
                        it.giveawaysSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GiveawaysSecond()
                }
                val giveawaysThird = if (it.giveawaysThird != null) {
                    UIStatsHockey.GiveawaysThird(
                        it.giveawaysThird?.home ?: 0,
                        it.giveawaysThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GiveawaysThird()
                }
                // Takeaways goes through the same four-slot pattern. Its position among the
                // constructor arguments must stay just after the giveaways family.
                val takeaways = if (it.takeaways != null) {
                    UIStatsHockey.Takeaways(
                        it.takeaways?.home ?: 0,
                        it.takeaways?.away ?: 0
                    )
                } else {
                    UIStatsHockey.Takeaways()
                }
                val takeawaysFirst = if (it.takeawaysFirst != null) {
                    UIStatsHockey.TakeawaysFirst(
                        it.takeawaysFirst?.home ?: 0,
                        it.takeawaysFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.TakeawaysFirst()
                }
                val takeawaysSecond = if (it.takeawaysSecond != null) {
                    UIStatsHockey.TakeawaysSecond(
                        it.takeawaysSecond?.home ?: 0,
                        it.takeawaysSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.TakeawaysSecond()
                }
                val takeawaysThird = if (it.takeawaysThird != null) {
                    UIStatsHockey.TakeawaysThird(
                        it.takeawaysThird?.home ?: 0,
                        it.takeawaysThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.TakeawaysThird()
                }
                // goalsInPowerplay, shorthandedGoals and emptyNetGoals are mapped separately from
                // goals. No check ties their sum to the goals value, so the model keeps whatever
                // the payload holds.
                val goalsInPowerplay = if (it.goalsInPowerplay != null) {
                    UIStatsHockey.GoalsInPowerplay(
                        it.goalsInPowerplay?.home ?: 0,
                        it.goalsInPowerplay?.away ?: 0
                    )
                } else {
                    // An absent goalsInPowerplay object leaves the constructor's defaults in
                    // place, while goals above may still carry real numbers.
                    UIStatsHockey.GoalsInPowerplay()
                }
                val goalsInPowerplayFirst = if (it.goalsInPowerplayFirst != null) {
                    UIStatsHockey.GoalsInPowerplayFirst(
                        it.goalsInPowerplayFirst?.home ?: 0,
                        it.goalsInPowerplayFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GoalsInPowerplayFirst()
                }
                val goalsInPowerplaySecond = if (it.goalsInPowerplaySecond != null) {
                    UIStatsHockey.GoalsInPowerplaySecond(
                        it.goalsInPowerplaySecond?.home ?: 0,
                        it.goalsInPowerplaySecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GoalsInPowerplaySecond()
                }
                val goalsInPowerplayThird = if (it.goalsInPowerplayThird != null) {
                    UIStatsHockey.GoalsInPowerplayThird(
                        it.goalsInPowerplayThird?.home ?: 0,
                        it.goalsInPowerplayThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.GoalsInPowerplayThird()
                }
                // Shorthanded goals follow the same rule. Example: home = 1 and away = null gives
                // ShorthandedGoals(1, 0).
                val shorthandedGoals = if (it.shorthandedGoals != null) {
                    UIStatsHockey.ShorthandedGoals(
                        it.shorthandedGoals?.home ?: 0,
                        it.shorthandedGoals?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShorthandedGoals()
                }
                val shorthandedGoalsFirst = if (it.shorthandedGoalsFirst != null) {
                    UIStatsHockey.ShorthandedGoalsFirst(
                        it.shorthandedGoalsFirst?.home ?: 0,
                        it.shorthandedGoalsFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShorthandedGoalsFirst()
                }
                val shorthandedGoalsSecond = if (it.shorthandedGoalsSecond != null) {
                    UIStatsHockey.ShorthandedGoalsSecond(
                        it.shorthandedGoalsSecond?.home ?: 0,
                        it.shorthandedGoalsSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShorthandedGoalsSecond()
                }
                val shorthandedGoalsThird = if (it.shorthandedGoalsThird != null) {
                    UIStatsHockey.ShorthandedGoalsThird(
                        it.shorthandedGoalsThird?.home ?: 0,
                        it.shorthandedGoalsThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShorthandedGoalsThird()
                }
                // Empty-net goals are read in the same way and are not subtracted from or added to
                // any other goal stat here.
                val emptyNetGoals = if (it.emptyNetGoals != null) {
                    UIStatsHockey.EmptyNetGoals(
                        it.emptyNetGoals?.home ?: 0,
                        it.emptyNetGoals?.away ?: 0
                    )
                } else {
                    UIStatsHockey.EmptyNetGoals()
                }
                val emptyNetGoalsFirst = if (it.emptyNetGoalsFirst != null) {
                    UIStatsHockey.EmptyNetGoalsFirst(
                        it.emptyNetGoalsFirst?.home ?: 0,
                        it.emptyNetGoalsFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.EmptyNetGoalsFirst()
                }
                val emptyNetGoalsSecond = if (it.emptyNetGoalsSecond != null) {
                    UIStatsHockey.EmptyNetGoalsSecond(
                        it.emptyNetGoalsSecond?.home ?: 0,
                        it.emptyNetGoalsSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.EmptyNetGoalsSecond()
                }
                val emptyNetGoalsThird = if (it.emptyNetGoalsThird != null) {
                    UIStatsHockey.EmptyNetGoalsThird(
                        it.emptyNetGoalsThird?.home ?: 0,
                        it.emptyNetGoalsThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.EmptyNetGoalsThird()
                }
                // shotsOnGoal and shootingPct are mapped independently. shootingPct is copied as
                // sent and not recomputed from goals and shotsOnGoal.
                val shotsOnGoal = if (it.shotsOnGoal != null) {
                    UIStatsHockey.ShotsOnGoal(
                        it.shotsOnGoal?.home ?: 0,
                        it.shotsOnGoal?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShotsOnGoal()
                }
                val shotsOnGoalFirst = if (it.shotsOnGoalFirst != null) {
                    UIStatsHockey.ShotsOnGoalFirst(
                        it.shotsOnGoalFirst?.home ?: 0,
                        it.shotsOnGoalFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShotsOnGoalFirst()
                }
                val shotsOnGoalSecond = if (it.shotsOnGoalSecond != null) {
                    UIStatsHockey.ShotsOnGoalSecond(
                        it.shotsOnGoalSecond?.home ?: 0,
                        it.shotsOnGoalSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShotsOnGoalSecond()
                }
                val shotsOnGoalThird = if (it.shotsOnGoalThird != null) {
                    UIStatsHockey.ShotsOnGoalThird(
                        it.shotsOnGoalThird?.home ?: 0,
                        it.shotsOnGoalThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShotsOnGoalThird()
                }
                // Percentage values pass through unchanged, with no scaling or rounding. Whatever
                // unit the payload uses reaches the model as is.
                val shootingPct = if (it.shootingPct != null) {
                    UIStatsHockey.ShootingPct(
                        it.shootingPct?.home ?: 0,
                        it.shootingPct?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShootingPct()
                }
                val shootingPctFirst = if (it.shootingPctFirst != null) {
                    UIStatsHockey.ShootingPctFirst(
                        it.shootingPctFirst?.home ?: 0,
                        it.shootingPctFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShootingPctFirst()
                }
                val shootingPctSecond = if (it.shootingPctSecond != null) {
                    UIStatsHockey.ShootingPctSecond(
                        it.shootingPctSecond?.home ?: 0,
                        it.shootingPctSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShootingPctSecond()
                }
                val shootingPctThird = if (it.shootingPctThird != null) {
                    UIStatsHockey.ShootingPctThird(
                        it.shootingPctThird?.home ?: 0,
                        it.shootingPctThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.ShootingPctThird()
                }
                // powerplayPct is copied as sent and not computed from goalsInPowerplay, so the
                // two can disagree if the payload's values do.
                val powerplayPct = if (it.powerplayPct != null) {
                    UIStatsHockey.PowerplayPct(
                        it.powerplayPct?.home ?: 0,
                        it.powerplayPct?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PowerplayPct()
                }
                val powerplayPctFirst = if (it.powerplayPctFirst != null) {
                    UIStatsHockey.PowerplayPctFirst(
                        it.powerplayPctFirst?.home ?: 0,
                        it.powerplayPctFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PowerplayPctFirst()
                }
                val powerplayPctSecond = if (it.powerplayPctSecond != null) {
                    UIStatsHockey.PowerplayPctSecond(
                        it.powerplayPctSecond?.home ?: 0,
                        it.powerplayPctSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PowerplayPctSecond()
                }
                val powerplayPctThird = if (it.powerplayPctThird != null) {
                    UIStatsHockey.PowerplayPctThird(
                        it.powerplayPctThird?.home ?: 0,
                        it.powerplayPctThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PowerplayPctThird()
                }
                // savesPct is copied as sent and not recomputed from saves, even though saves is
                // mapped in the same call.
                val savesPct = if (it.savesPct != null) {
                    UIStatsHockey.SavesPct(
                        it.savesPct?.home ?: 0,
                        it.savesPct?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesPct()
                }
                val savesPctFirst = if (it.savesPctFirst != null) {
                    UIStatsHockey.SavesPctFirst(
                        it.savesPctFirst?.home ?: 0,
                        it.savesPctFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesPctFirst()
                }
                val savesPctSecond = if (it.savesPctSecond != null) {
                    UIStatsHockey.SavesPctSecond(
                        it.savesPctSecond?.home ?: 0,
                        it.savesPctSecond?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesPctSecond()
                }
                val savesPctThird = if (it.savesPctThird != null) {
                    UIStatsHockey.SavesPctThird(
                        it.savesPctThird?.home ?: 0,
                        it.savesPctThird?.away ?: 0
                    )
                } else {
                    UIStatsHockey.SavesPctThird()
                }
                // penkillingPct is the last family. Its four values fill the last four stat slots
                // of the constructor call, just before the trailing false.
                val penkillingPct = if (it.penkillingPct != null) {
                    UIStatsHockey.PenkillingPct(
                        it
                            .penkillingPct?.home ?: 0,
                        it.penkillingPct?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PenkillingPct()
                }
                val penkillingPctFirst = if (it.penkillingPctFirst != null) {
                    UIStatsHockey.PenkillingPctFirst(
                        it.penkillingPctFirst?.home ?: 0,
                        it.penkillingPctFirst?.away ?: 0
                    )
                } else {
                    UIStatsHockey.PenkillingPctFirst()
                }
                // The line break after the equals sign changes nothing. This value follows the
                // same rule as the other period slots.
                val penkillingPctSecond =
                    if (it.penkillingPctSecond != null) {
                        UIStatsHockey.PenkillingPctSecond(
                            it.penkillingPctSecond?.home ?: 0,
                            it.penkillingPctSecond?.away ?: 0
                        )
                    } else {
                        UIStatsHockey.PenkillingPctSecond()
                    }
                val penkillingPctThird = if (it.penkillingPctThird != null) {
                    UIStatsHockey.PenkillingPctThird(
                        it.penkillingPctThird?.home ?: 0,
                        it.penkillingPctThird?.away ?: 0
                    )
                } else {
                    // This is the last fallback. After it, all 72 stat values are set, whether
                    // from the payload, from 0 or from a constructor's defaults.
                    UIStatsHockey.PenkillingPctThird()
                }
                // Arguments are positional, so their order must match the constructor's parameter
                // order exactly. Two neighbours of the same type swapped by mistake would not be
                // flagged. The trailing false fills the last slot, while the empty results set
                // isEmpty by name. If hockey() yields null on the second call, the ?: after this
                // let returns the empty marker instead.
                UIStatsHockey(
                    goals, goalsFirst, goalsSecond, goalsThird, blocked,
                    blockedFirst, blockedSecond, blockedThird, saves,
                    savesFirst, savesSecond, savesThird, penalties,
                    penaltiesFirst, penaltiesSecond, penaltiesThird,
                    pim, pimFirst, pimSecond, pimThird, hits, hitsFirst,
                    hitsSecond, hitsThird, faceoffsWon, faceoffsWonFirst,
                    faceoffsWonSecond, faceoffsWonThird, faceoffsWonRate,
                    faceoffsWonRateFirst, faceoffsWonRateSecond,
                    faceoffsWonRateThird, giveaways, giveawaysFirst,
                    giveawaysSecond, giveawaysThird, takeaways, takeawaysFirst,
                    takeawaysSecond, takeawaysThird, goalsInPowerplay,
                    goalsInPowerplayFirst, goalsInPowerplaySecond,
                    goalsInPowerplayThird, shorthandedGoals,
                    shorthandedGoalsFirst, shorthandedGoalsSecond,
                    shorthandedGoalsThird, emptyNetGoals, emptyNetGoalsFirst,
                    emptyNetGoalsSecond, emptyNetGoalsThird, shotsOnGoal,
                    shotsOnGoalFirst, shotsOnGoalSecond, shotsOnGoalThird,
                    shootingPct, shootingPctFirst, shootingPctSecond,
                    shootingPctThird, powerplayPct, powerplayPctFirst,
                    powerplayPctSecond, powerplayPctThird, savesPct,
                    savesPctFirst, savesPctSecond, savesPctThird, penkillingPct,
                    penkillingPctFirst, penkillingPctSecond, penkillingPctThird,
                    false
                )
            } ?: UIStatsHockey(isEmpty = true)
        } else {
            // Reached when data itself is null or hockey() returned null on the first call. The
            // result is identical to the fallback inside the let, so callers only need to check
            // isEmpty and never need to know which path produced it.
            UIStatsHockey(isEmpty = true)
        }
    }
}
