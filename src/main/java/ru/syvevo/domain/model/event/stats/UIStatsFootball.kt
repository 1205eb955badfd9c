/*
 * Holds a football match's statistics as one immutable value, with each figure stored as a small
 * home/away pair type nested inside UIStatsFootball. Every pair property has a default of zeroes,
 * "0.0" strings or 0.0 doubles, so a caller can name only the figures it has and leave the rest at
 * zero. Only isEmpty has no default and must be passed on every construction. Because the outer
 * class and all nested classes are data classes, their equals, hashCode, toString and copy come
 * from their constructor values, so changing a figure means calling copy with a new pair. The
 * nested pairs implement java.io.Serializable, so they can be written out as part of a serialized
 * object graph.
 */
package ru.syvevo.domain.model.event.stats

import java.io.Serializable

/**
 * isEmpty is not computed from the pairs, so whoever builds the object decides the flag. An
 * instance holding all zeroes may still report false, and one with goals of Goals(2, 1) may report
 * true. Each statistic has its own nested type even where the shapes match, so passing Goals(1, 0)
 * where GoalsFirst is expected fails at compile time rather than silently mixing figures. Default
 * arguments are evaluated at each call, so UIStatsFootball(isEmpty = false) yields goals ==
 * Goals(0, 0) and xg == Xg("0.0", "0.0"). No pair is checked for range or sum.
 */
data class UIStatsFootball(
    val goals: Goals = Goals(0, 0),
    val goalsFirst: GoalsFirst = GoalsFirst(0, 0),
    val goalsSecond: GoalsSecond = GoalsSecond(0, 0),
    val xg: Xg = Xg("0.0", "0.0"),
    val xgFirst: XgFirst = XgFirst("0.0", "0.0"),
    val xgSecond: XgSecond = XgSecond(0.0, 0.0),
    val corners: Corners = Corners(0, 0),
    val cornersFirst: CornersFirst = CornersFirst(0, 0),
    val cornersSecond: CornersSecond = CornersSecond(0, 0),
    val fouls: Fouls = Fouls(0, 0),
    val foulsFirst: FoulsFirst = FoulsFirst(0, 0),
    val foulsSecond: FoulsSecond = FoulsSecond(0, 0),
    val attacks: Attacks = Attacks(0, 0),
    val dattacks: Dattacks = Dattacks(0, 0),
    val yellowcards: Yellowcards = Yellowcards(0, 0),
    val yellowcardsFirst: YellowcardsFirst = YellowcardsFirst(0, 0),
    val yellowcardsSecond: YellowcardsSecond = YellowcardsSecond(0, 0),
    val redcards: Redcards = Redcards(0, 0),
    val redcardsFirst: RedcardsFirst = RedcardsFirst(0, 0),
    val redcardsSecond: RedcardsSecond = RedcardsSecond(0, 0),
    val shots: Shots = Shots(0, 0),
    val shotsFirst: ShotsFirst = ShotsFirst(0, 0),
    val shotsSecond: ShotsSecond = ShotsSecond(0, 0),
    val shotstarget: Shotstarget = Shotstarget(0, 0),
    val shotstargetFirst: ShotstargetFirst = ShotstargetFirst(0, 0),
    val shotstargetSecond: ShotstargetSecond = ShotstargetSecond(0, 0),
    val offsides: Offsides = Offsides(0, 0),
    val offsidesFirst: OffsidesFirst = OffsidesFirst(0, 0),
    val offsidesSecond: OffsidesSecond = OffsidesSecond(0, 0),
    val throwins: Throwins = Throwins(0, 0),
    val throwinsFirst: ThrowinsFirst = ThrowinsFirst(0, 0),
    val throwinsSecond: ThrowinsSecond = ThrowinsSecond(0, 0),
    val goalkicks: Goalkicks = Goalkicks(0, 0),
    val goalkicksFirst: GoalkicksFirst = GoalkicksFirst(0, 0),
    val goalkicksSecond: GoalkicksSecond = GoalkicksSecond(0, 0),
    val passes: Passes = Passes(0, 0),
    val saves: Saves = Saves(0, 0),
    val penalties: Penalties = Penalties(0, 0),
    val penaltiesFirst: PenaltiesFirst = PenaltiesFirst(0, 0),
    val penaltiesSecond: PenaltiesSecond = PenaltiesSecond(0, 0),
    val blockedshots: Blockedshots = Blockedshots(0, 0),
    val possession: Possession = Possession(0, 0),
    val possessionFirst: PossessionFirst = PossessionFirst(0, 0),
    val possessionSecond: PossessionSecond = PossessionSecond(0, 0),
    val freekicks: Freekicks = Freekicks(0, 0),
    val accpasses: Accpasses = Accpasses(0, 0),
    val passsucc: Passsucc = Passsucc(0, 0),
    val dribbleswon: Dribbleswon = Dribbleswon(0, 0),
    val subs: Subs = Subs(0, 0),
    val subsFirst: SubsFirst = SubsFirst(0, 0),
    val subsSecond: SubsSecond = SubsSecond(0, 0),
    val aerialswon: Aerialswon = Aerialswon(0, 0),
    val aerialswonFirst: AerialswonFirst = AerialswonFirst(0, 0),
    val aerialswonSecond: AerialswonSecond = AerialswonSecond(0, 0),
    val aerialssucc: Aerialssucc = Aerialssucc(0, 0),
    val succtackles: Succtackles = Succtackles(0, 0),
    val tacklesucc: Tacklesucc = Tacklesucc(0, 0),
    val interceptions: Interceptions = Interceptions(0, 0),
    val interceptionsFirst: InterceptionsFirst = InterceptionsFirst(0, 0),
    val interceptionsSecond: InterceptionsSecond = InterceptionsSecond(0, 0),
    val deep: Deep = Deep(0, 0),
    val ppda: Ppda = Ppda(0.0, 0.0),
    override val isEmpty: Boolean,
) : UIStats() {

    // Home and away are plain Ints with no lower bound enforced. Data-class equality makes
    // Goals(2, 1) equal to another Goals(2, 1) but different from Goals(1, 2), so the order of the
    // two sides matters.
    data class Goals(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class GoalsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class GoalsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Both sides are Strings, not numbers, so consumers receive the text as given (the default is
    // "0.0") and must parse it before any arithmetic. Equality is textual, so Xg("1.45", "0.3")
    // and Xg("1.450", "0.3") are not equal.
    data class Xg(
        val home: String,
        val away: String,
    ) : Serializable

    // Uses the same String form as Xg, while XgSecond below uses Double. Code that reads all three
    // must handle both representations and cannot assign one type to the other without converting
    // each value.
    data class XgFirst(
        val home: String,
        val away: String,
    ) : Serializable

    // Stores Doubles, so data-class equals compares the numbers directly: XgSecond(0.7, 0.0)
    // equals another XgSecond(0.7, 0.0). Building one from an XgFirst requires parsing each
    // String, and that parsing fails on text that is not a number.
    data class XgSecond(
        val home: Double,
        val away: Double,
    ) : Serializable

    data class Corners(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class CornersFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class CornersSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Fouls(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class FoulsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class FoulsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Attacks(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Like the other Int pairs, it is a separate type and property of its own; its values are not
    // tied to Attacks or to any other figure in the outer class.
    data class Dattacks(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Yellowcards(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class YellowcardsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class YellowcardsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Redcards(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class RedcardsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class RedcardsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Shots(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ShotsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ShotsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Shotstarget(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ShotstargetFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ShotstargetSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Offsides(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class OffsidesFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class OffsidesSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Throwins(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ThrowinsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class ThrowinsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Goalkicks(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class GoalkicksFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class GoalkicksSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Passes(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Saves(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Penalties(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class PenaltiesFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class PenaltiesSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Blockedshots(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Stored as two independent Ints, so nothing requires home + away to equal any total.
    // Possession(60, 45) and Possession(0, 0) are both accepted as they are, and any share shown
    // to a user has to be derived or checked by the reader.
    data class Possession(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class PossessionFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Has the same shape as Possession and PossessionFirst but is a distinct type. The outer class
    // does not require the First and Second values to add up to the matching Possession value.
    data class PossessionSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Freekicks(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Accpasses(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Passsucc(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Dribbleswon(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Subs(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class SubsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class SubsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Aerialswon(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class AerialswonFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class AerialswonSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Aerialssucc(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Succtackles and Tacklesucc, declared next, are separate types held in separate properties,
    // each defaulting to zero. Nothing keeps their values in step, so a builder that fills one
    // leaves the other at (0, 0).
    data class Succtackles(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Tacklesucc(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class Interceptions(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class InterceptionsFirst(
        val home: Int,
        val away: Int,
    ) : Serializable

    data class InterceptionsSecond(
        val home: Int,
        val away: Int,
    ) : Serializable

    // An Int pair like most of the others; its default in the outer constructor is Deep(0, 0), and
    // no value is validated when it is set.
    data class Deep(
        val home: Int,
        val away: Int,
    ) : Serializable

    // Ppda and XgSecond are the only Double-based pairs. Ppda defaults to Ppda(0.0, 0.0) in the
    // outer constructor and, like the others, carries no validation, so NaN or negative doubles
    // pass through unchanged. Because data-class equality compares Doubles via equals, two
    // Ppda(NaN, 0.0) values are equal to each other.
    data class Ppda(
        val home: Double,
        val away: Double,
    ) : Serializable
}
