/*
 * Holds one hockey event's team statistics as an immutable value that extends UIStats. There are
 * eighteen statistics, and each is stored as a whole-match pair plus one pair for each of three
 * periods, so seventy-two pairs come in through the constructor. Every pair is a nested data class
 * of home and away Ints, and every constructor slot defaults to a fresh all-zero pair, so a caller
 * names only the statistics it has. The isEmpty flag is the only argument without a default, and
 * it is taken as given rather than computed from the pairs. No method here reads or combines the
 * values: the type only carries them, and changes go through the generated copy.
 */
package ru.syvevo.domain.model.event.stats

import java.io.Serializable

/**
 * Every field is a constructor property, so the generated equals and hashCode compare all
 * seventy-two pairs plus isEmpty. The componentN functions follow declaration order, so inserting
 * a field shifts every later position in any destructuring. The copy function replaces a whole
 * pair at once: stats.copy(goalsFirst = GoalsFirst(home = 2)) yields home 2 and away 0 for the
 * first period even if away was 1 before. To keep the other side, write stats.copy(goalsFirst =
 * stats.goalsFirst.copy(home = 2)).
 */
data class UIStatsHockey(
    val goals : Goals = Goals(),
    val goalsFirst : GoalsFirst = GoalsFirst(),
    val goalsSecond : GoalsSecond = GoalsSecond(),
    val goalsThird : GoalsThird = GoalsThird(),
    val blocked : Blocked = Blocked(),
    val blockedFirst : BlockedFirst = BlockedFirst(),
    val blockedSecond : BlockedSecond = BlockedSecond(),
    val blockedThird : BlockedThird = BlockedThird(),
    val saves : Saves = Saves(),
    val savesFirst : SavesFirst = SavesFirst(),
    val savesSecond : SavesSecond = SavesSecond(),
    val savesThird : SavesThird = SavesThird(),
    val penalties : Penalties = Penalties(),
    val penaltiesFirst : PenaltiesFirst = PenaltiesFirst(),
    val penaltiesSecond : PenaltiesSecond = PenaltiesSecond(),
    val penaltiesThird : PenaltiesThird = PenaltiesThird(),
    val pim : Pim = Pim(),
    val pimFirst : PimFirst = PimFirst(),
    val pimSecond : PimSecond = PimSecond(),
    val pimThird : PimThird = PimThird(),
    val hits : Hits = Hits(),
    val hitsFirst : HitsFirst = HitsFirst(),
    val hitsSecond : HitsSecond = HitsSecond(),
    val hitsThird : HitsThird = HitsThird(),
    val faceoffsWon : FaceoffsWon = FaceoffsWon(),
    val faceoffsWonFirst : FaceoffsWonFirst = FaceoffsWonFirst(),
    val faceoffsWonSecond : FaceoffsWonSecond = FaceoffsWonSecond(),
    val faceoffsWonThird : FaceoffsWonThird = FaceoffsWonThird(),
    val faceoffsWonRate : FaceoffsWonRate = FaceoffsWonRate(),
    val faceoffsWonRateFirst : FaceoffsWonRateFirst = FaceoffsWonRateFirst(),
    val faceoffsWonRateSecond : FaceoffsWonRateSecond = FaceoffsWonRateSecond(),
    val faceoffsWonRateThird : FaceoffsWonRateThird = FaceoffsWonRateThird(),
    val giveaways : Giveaways = Giveaways(),
    val giveawaysFirst : GiveawaysFirst = GiveawaysFirst(),
    val giveawaysSecond : GiveawaysSecond = GiveawaysSecond(),
    val giveawaysThird : GiveawaysThird = GiveawaysThird(),
    val takeaways : Takeaways = Takeaways(),
    val takeawaysFirst : TakeawaysFirst = TakeawaysFirst(),
    val takeawaysSecond : TakeawaysSecond = TakeawaysSecond(),
    val takeawaysThird : TakeawaysThird = TakeawaysThird(),
    val goalsInPowerplay : GoalsInPowerplay = GoalsInPowerplay(),
    val goalsInPowerplayFirst : GoalsInPowerplayFirst = GoalsInPowerplayFirst(),
    val goalsInPowerplaySecond : GoalsInPowerplaySecond = GoalsInPowerplaySecond(),
    val goalsInPowerplayThird : GoalsInPowerplayThird = GoalsInPowerplayThird(),
    val shorthandedGoals : ShorthandedGoals = ShorthandedGoals(),
    val shorthandedGoalsFirst : ShorthandedGoalsFirst = ShorthandedGoalsFirst(),
    val shorthandedGoalsSecond : ShorthandedGoalsSecond = ShorthandedGoalsSecond(),
    val shorthandedGoalsThird : ShorthandedGoalsThird = ShorthandedGoalsThird(),
    val emptyNetGoals : EmptyNetGoals = EmptyNetGoals(),
    val emptyNetGoalsFirst : EmptyNetGoalsFirst = EmptyNetGoalsFirst(),
    val emptyNetGoalsSecond : EmptyNetGoalsSecond = EmptyNetGoalsSecond(),
    val emptyNetGoalsThird : EmptyNetGoalsThird = EmptyNetGoalsThird(),
    val shotsOnGoal : ShotsOnGoal = ShotsOnGoal(),
    val shotsOnGoalFirst : ShotsOnGoalFirst = ShotsOnGoalFirst(),
    val shotsOnGoalSecond : ShotsOnGoalSecond = ShotsOnGoalSecond(),
    val shotsOnGoalThird : ShotsOnGoalThird = ShotsOnGoalThird(),
    val shootingPct : ShootingPct = ShootingPct(),
    val shootingPctFirst : ShootingPctFirst = ShootingPctFirst(),
    val shootingPctSecond : ShootingPctSecond = ShootingPctSecond(),
    val shootingPctThird : ShootingPctThird = ShootingPctThird(),
    val powerplayPct : PowerplayPct = PowerplayPct(),
    val powerplayPctFirst : PowerplayPctFirst = PowerplayPctFirst(),
    val powerplayPctSecond : PowerplayPctSecond = PowerplayPctSecond(),
    val powerplayPctThird : PowerplayPctThird = PowerplayPctThird(),
    val savesPct : SavesPct = SavesPct(),
    val savesPctFirst : SavesPctFirst = SavesPctFirst(),
    val savesPctSecond : SavesPctSecond = SavesPctSecond(),
    val savesPctThird : SavesPctThird = SavesPctThird(),
    val penkillingPct : PenkillingPct = PenkillingPct(),
    val penkillingPctFirst : PenkillingPctFirst = PenkillingPctFirst(),
    val penkillingPctSecond : PenkillingPctSecond = PenkillingPctSecond(),
    val penkillingPctThird : PenkillingPctThird = PenkillingPctThird(),
    override val isEmpty : Boolean,
) : UIStats() {
    /**
     * One home/away pair per statistic and period. Each has its own type, so one period's counts
     * cannot be passed where another's is expected, e.g. BlockedFirst(1, 2) never equals
     * BlockedSecond(1, 2). Both sides default to 0, so an absent side reads the same as a recorded
     * zero. Rates and percentages are Int too, so they hold whole numbers only.
     */
    data class Goals(val home: Int = 0, val away: Int = 0) : Serializable
    // The First, Second and Third variants hold per-period pairs, and there are exactly three
    // period slots with none beyond them. Nothing checks that the periods add up to the plain
    // total. Goals(3, 1) may sit beside GoalsFirst(1, 0), GoalsSecond(1, 1) and GoalsThird(1, 0),
    // which sum to it, or beside three zero pairs, and both are accepted.
    data class GoalsFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class GoalsSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class GoalsThird(val home: Int = 0, val away: Int = 0) : Serializable
    // Each remaining statistic repeats the Goals layout: one total pair followed by its First,
    // Second and Third pairs, declared in the same order as the matching constructor fields.
    data class Blocked(val home: Int = 0, val away: Int = 0) : Serializable
    data class BlockedFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class BlockedSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class BlockedThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class Saves(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class Penalties(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenaltiesFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenaltiesSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenaltiesThird(val home: Int = 0, val away: Int = 0) : Serializable
    // Like every pair here, Pim accepts any Int, including negative values, because no init block
    // or require check bounds either side.
    data class Pim(val home: Int = 0, val away: Int = 0) : Serializable
    data class PimFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class PimSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class PimThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class Hits(val home: Int = 0, val away: Int = 0) : Serializable
    data class HitsFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class HitsSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class HitsThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWon(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonThird(val home: Int = 0, val away: Int = 0) : Serializable
    // FaceoffsWon and FaceoffsWonRate are separate pairs with no link in code. A rate is not
    // derived from the counts here and can disagree with them, so whoever builds the object must
    // supply both.
    data class FaceoffsWonRate(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonRateFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonRateSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class FaceoffsWonRateThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class Giveaways(val home: Int = 0, val away: Int = 0) : Serializable
    data class GiveawaysFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class GiveawaysSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class GiveawaysThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class Takeaways(val home: Int = 0, val away: Int = 0) : Serializable
    data class TakeawaysFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class TakeawaysSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class TakeawaysThird(val home: Int = 0, val away: Int = 0) : Serializable
    // GoalsInPowerplay, ShorthandedGoals and EmptyNetGoals are stored apart from Goals, and no
    // shown code adds or subtracts them, so each one is filled independently by whoever constructs
    // the object.
    data class GoalsInPowerplay(val home: Int = 0, val away: Int = 0) : Serializable
    data class GoalsInPowerplayFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class GoalsInPowerplaySecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class GoalsInPowerplayThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShorthandedGoals(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShorthandedGoalsFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShorthandedGoalsSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShorthandedGoalsThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class EmptyNetGoals(val home: Int = 0, val away: Int = 0) : Serializable
    data class EmptyNetGoalsFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class EmptyNetGoalsSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class EmptyNetGoalsThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShotsOnGoal(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShotsOnGoalFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShotsOnGoalSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShotsOnGoalThird(val home: Int = 0, val away: Int = 0) : Serializable
    // From ShootingPct on, the statistics carry percentage names but are still Int, so a value
    // such as 33.3 must be turned into a whole number before construction. The type fixes no scale
    // or range, so a bound of 0 to 100 is not enforced.
    data class ShootingPct(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShootingPctFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShootingPctSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class ShootingPctThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class PowerplayPct(val home: Int = 0, val away: Int = 0) : Serializable
    data class PowerplayPctFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class PowerplayPctSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class PowerplayPctThird(val home: Int = 0, val away: Int = 0) : Serializable
    // SavesPct sits apart from Saves and ShotsOnGoal, and nothing here computes one from the
    // others, so the three can be set to values that do not agree.
    data class SavesPct(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesPctFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesPctSecond(val home: Int = 0, val away: Int = 0) : Serializable
    data class SavesPctThird(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenkillingPct(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenkillingPctFirst(val home: Int = 0, val away: Int = 0) : Serializable
    data class PenkillingPctSecond(val home: Int = 0, val away: Int = 0) : Serializable
    // None of the pairs declares serialVersionUID, so Java serialization uses an ID computed from
    // the class shape. Renaming or adding a property on any pair changes that ID, and bytes
    // serialized from the earlier shape no longer read back into it.
    data class PenkillingPctThird(val home: Int = 0, val away: Int = 0) : Serializable
}
