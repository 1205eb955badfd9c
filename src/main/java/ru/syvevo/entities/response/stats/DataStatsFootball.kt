/*
 * Maps a football statistics payload onto typed Kotlin objects through Gson's @SerializedName
 * keys. DataStatsFootball has one nullable property per JSON key. Each property is a small nested
 * class holding a nullable home value and a nullable away value. Many statistics appear three
 * times: under the plain key, under a key ending in _first, and under a key ending in _second, and
 * each form gets its own nested type. Nothing here computes anything, and every level may be null,
 * so a reader must null-check both the group and the side it wants.
 */
package ru.syvevo.entities.response.stats

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is nullable because Gson fills fields by key and leaves absent keys
 * as null. For example, {"goals":{"home":2,"away":1}} yields goals.home == 2 and goals.away == 1,
 * and every other property stays null. The annotation string decides which JSON key is read.
 * Renaming a Kotlin property keeps the mapping, but editing the annotation text changes it. As a
 * data class, equals, hashCode and copy cover all properties.
 */
data class DataStatsFootball(
    @SerializedName("goals") val goals: Goals?,
    @SerializedName("goals_first") val goalsFirst: GoalsFirst?,
    @SerializedName("goals_second") val goalsSecond: GoalsSecond?,
    @SerializedName("xg") val xg: Xg?,
    @SerializedName("xg_first") val xgFirst: XgFirst?,
    @SerializedName("xg_second") val xgSecond: XgSecond?,
    @SerializedName("corners") val corners: Corners?,
    @SerializedName("corners_first") val cornersFirst: CornersFirst?,
    @SerializedName("corners_second") val cornersSecond: CornersSecond?,
    @SerializedName("fouls") val fouls: Fouls?,
    @SerializedName("fouls_first") val foulsFirst: FoulsFirst?,
    @SerializedName("fouls_second") val foulsSecond: FoulsSecond?,
    @SerializedName("attacks") val attacks: Attacks?,
    @SerializedName("dattacks") val dattacks: Dattacks?,
    @SerializedName("yellowcards") val yellowcards: Yellowcards?,
    @SerializedName("yellowcards_first") val yellowcardsFirst: YellowcardsFirst?,
    @SerializedName("yellowcards_second") val yellowcardsSecond: YellowcardsSecond?,
    @SerializedName("redcards") val redcards: Redcards?,
    @SerializedName("redcards_first") val redcardsFirst: RedcardsFirst?,
    @SerializedName("redcards_second") val redcardsSecond: RedcardsSecond?,
    @SerializedName("shots") val shots: Shots?,
    @SerializedName("shots_first") val shotsFirst: ShotsFirst?,
    @SerializedName("shots_second") val shotsSecond: ShotsSecond?,
    @SerializedName("shotstarget") val shotstarget: Shotstarget?,
    @SerializedName("shotstarget_first") val shotstargetFirst: ShotstargetFirst?,
    @SerializedName("shotstarget_second") val shotstargetSecond: ShotstargetSecond?,
    @SerializedName("offsides") val offsides: Offsides?,
    @SerializedName("offsides_first") val offsidesFirst: OffsidesFirst?,
    @SerializedName("offsides_second") val offsidesSecond: OffsidesSecond?,
    @SerializedName("throwins") val throwins: Throwins?,
    @SerializedName("throwins_first") val throwinsFirst: ThrowinsFirst?,
    @SerializedName("throwins_second") val throwinsSecond: ThrowinsSecond?,
    @SerializedName("goalkicks") val goalkicks: Goalkicks?,
    @SerializedName("goalkicks_first") val goalkicksFirst: GoalkicksFirst?,
    @SerializedName("goalkicks_second") val goalkicksSecond: GoalkicksSecond?,
    @SerializedName("passes") val passes: Passes?,
    @SerializedName("saves") val saves: Saves?,
    @SerializedName("penalties") val penalties: Penalties?,
    @SerializedName("penalties_first") val penaltiesFirst: PenaltiesFirst?,
    @SerializedName("penalties_second") val penaltiesSecond: PenaltiesSecond?,
    @SerializedName("blockedshots") val blockedshots: Blockedshots?,
    @SerializedName("possession") val possession: Possession?,
    @SerializedName("possession_first") val possessionFirst: PossessionFirst?,
    @SerializedName("possession_second") val possessionSecond: PossessionSecond?,
    @SerializedName("freekicks") val freekicks: Freekicks?,
    @SerializedName("accpasses") val accpasses: Accpasses?,
    @SerializedName("passsucc") val passsucc: Passsucc?,
    @SerializedName("dribbleswon") val dribbleswon: Dribbleswon?,
    @SerializedName("subs") val subs: Subs?,
    @SerializedName("subs_first") val subsFirst: SubsFirst?,
    @SerializedName("subs_second") val subsSecond: SubsSecond?,
    @SerializedName("aerialswon") val aerialswon: Aerialswon?,
    @SerializedName("aerialswon_first") val aerialswonFirst: AerialswonFirst?,
    @SerializedName("aerialswon_second") val aerialswonSecond: AerialswonSecond?,
    @SerializedName("aerialssucc") val aerialssucc: Aerialssucc?,
    @SerializedName("succtackles") val succtackles: Succtackles?,
    @SerializedName("tacklesucc") val tacklesucc: Tacklesucc?,
    @SerializedName("interceptions") val interceptions: Interceptions?,
    @SerializedName("interceptions_first") val interceptionsFirst: InterceptionsFirst?,
    @SerializedName("interceptions_second") val interceptionsSecond: InterceptionsSecond?,
    @SerializedName("deep") val deep: Deep?,
    @SerializedName("ppda") val ppda: Ppda?,
) : DataStats() {
    // Goals, GoalsFirst and GoalsSecond have the same shape but are separate types. Data-class
    // equality therefore treats Goals(1, 0) and GoalsFirst(1, 0) as unequal, and one cannot be
    // passed where another is expected. A partial object such as {"home":1} leaves away as null,
    // so a missing side reads as null rather than 0.
    data class Goals(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Filled from the goals_first key. Combining goalsFirst and goalsSecond per side is left to
    // callers, and no code here checks that the two halves add up to the goals totals.
    data class GoalsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class GoalsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Xg(
        @SerializedName("home") val home: String?,
        @SerializedName("away") val away: String?,
    )

    data class XgFirst(
        @SerializedName("home") val home: String?,
        @SerializedName("away") val away: String?,
    )

    // XgSecond holds Double, unlike Xg and XgFirst. Gson reads a JSON number, or a numeric string,
    // as a double here, so the three xg groups cannot be combined without converting between
    // String and Double first.
    data class XgSecond(
        @SerializedName("home") val home: Double?,
        @SerializedName("away") val away: Double?,
    )

    // The Int groups are read with Gson's integer adapter. A whole number such as 7, or 7.0, maps
    // directly. A fractional value such as 7.5 makes the whole deserialization fail instead of
    // being rounded.
    data class Corners(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class CornersFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class CornersSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Fouls(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class FoulsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class FoulsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Attacks and Dattacks have no _first or _second variants in DataStatsFootball, so only
    // whole-match values exist for them.
    data class Attacks(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Dattacks(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Yellowcards(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class YellowcardsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class YellowcardsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Redcards(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class RedcardsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class RedcardsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Shots(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ShotsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ShotsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Shotstarget(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ShotstargetFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ShotstargetSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Offsides(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class OffsidesFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class OffsidesSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Throwins(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ThrowinsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class ThrowinsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Goalkicks(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class GoalkicksFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class GoalkicksSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Passes, Saves, Blockedshots, Freekicks, Accpasses, Passsucc and Dribbleswon are whole-match
    // only. DataStatsFootball declares no half variants for any of them, so per-half figures
    // cannot be read for these statistics.
    data class Passes(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Saves(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Penalties(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class PenaltiesFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class PenaltiesSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Blockedshots(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Possession uses the same Int pair as the counts, so a non-integral value in the payload
    // fails parsing. No code here checks that home and away sum to any total.
    data class Possession(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class PossessionFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class PossessionSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Freekicks(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Accpasses(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Passsucc(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Dribbleswon(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Subs(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class SubsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class SubsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Aerialswon(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class AerialswonFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class AerialswonSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Aerialssucc, Succtackles and Tacklesucc come from separate keys and have separate types,
    // each whole-match only. They must be read independently even where two names look alike.
    data class Aerialssucc(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Succtackles(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class Tacklesucc(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Interceptions is the last statistic with a full, first and second triple. Its halves come
    // from the interceptions_first and interceptions_second keys.
    data class Interceptions(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class InterceptionsFirst(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    data class InterceptionsSecond(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Deep holds whole numbers like the other count groups and has no half variants.
    data class Deep(
        @SerializedName("home") val home: Int?,
        @SerializedName("away") val away: Int?,
    )

    // Ppda is the only whole-match group stored as Double; XgSecond is the only other Double
    // group. A value such as 8.4 keeps its fraction here, whereas the same number in any Int group
    // would fail to parse.
    data class Ppda(
        @SerializedName("home") val home: Double?,
        @SerializedName("away") val away: Double?,
    )
}
