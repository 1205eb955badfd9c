/*
 * Turns nullable match numbers into display strings and win, loss or draw flags, for goal-based
 * scores and for tennis. The winner and loser checks use the penalty pair when both penalty values
 * are present, and otherwise compare the totals. They return false whenever a value they need is
 * missing. The tennis helpers scan per-set values from the fifth set back to the first. The
 * tie-break extensions reduce five per-set fields for each of four players to one flag through
 * isTennisTieBreakPlayer. The object holds no state, so its functions can be called in any order.
 */
package ru.syvevo.data.util

import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.MatchAttributes
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse
import ru.syvevo.entities.response.events.newevents.AttributesWidgets
import ru.syvevo.entities.response.events.newevents.AttributesWidgetsNew
import ru.syvevo.entities.response.events.newevents.new_events_top.AttributesMatch
import ru.syvevo.entities.response.events.newevents.tennis.TennisMatchesSingleEvent

object AmpDataUtils {

    /**
     * The total decides whether anything is shown, and the penalty is only appended. Total 2 with
     * penalty 4 gives "2(4)", total 2 alone gives "2", and a penalty without a total gives an
     * empty string.
     */
    fun getScore(goalsTotal: Int?, goalsPenalty: Int?): String {
        val isScore = goalsTotal != null
        val isPenalty = goalsPenalty != null
        return when {
            isScore && !isPenalty -> "$goalsTotal"
            isScore && isPenalty -> "$goalsTotal($goalsPenalty)"
            else -> ""
        }
    }

    /**
     * When both penalty values exist they decide alone, whatever the totals are. Totals 1-1 with
     * penalties 4-3 return true. Without a full penalty pair both totals must be non-null, and an
     * equal score returns false.
     */
    fun isHomeWinner(
        homeGoalsTotal: Int?,
        awayGoalsTotal: Int?,
        homeGoalsPenalty: Int?,
        awayGoalsPenalty: Int?,
    ): Boolean {
        return if (isPenalty(homeGoalsPenalty, awayGoalsPenalty)) {
            // isPenalty has already ensured that both values are non-null, so orDefault only
            // satisfies the nullable types here.
            homeGoalsPenalty.orDefault() > awayGoalsPenalty.orDefault()
        } else {
            if (homeGoalsTotal == null || awayGoalsTotal == null) {
                false
            } else {
                homeGoalsTotal > awayGoalsTotal
            }
        }
    }

    /**
     * Mirror of isHomeWinner. Totals 1-1 with penalties 3-4 return true, and equal or missing
     * scores return false.
     */
    fun isAwayWinner(
        homeGoalsTotal: Int?,
        awayGoalsTotal: Int?,
        homeGoalsPenalty: Int?,
        awayGoalsPenalty: Int?,
    ): Boolean {
        return if (isPenalty(homeGoalsPenalty, awayGoalsPenalty)) {
            homeGoalsPenalty.orDefault() < awayGoalsPenalty.orDefault()
        } else {
            if (homeGoalsTotal == null || awayGoalsTotal == null) {
                false
            } else {
                homeGoalsTotal < awayGoalsTotal
            }
        }
    }

    /**
     * Gives the same result as isAwayWinner for every input, and keeps the same rule that the
     * penalty pair overrides the totals.
     */
    fun isHomeLoser(
        homeGoalsTotal: Int?,
        awayGoalsTotal: Int?,
        homeGoalsPenalty: Int?,
        awayGoalsPenalty: Int?,
    ): Boolean {
        return if (isPenalty(homeGoalsPenalty, awayGoalsPenalty)) {
            homeGoalsPenalty.orDefault() < awayGoalsPenalty.orDefault()
        } else {
            if (homeGoalsTotal == null || awayGoalsTotal == null) {
                false
            } else {
                homeGoalsTotal < awayGoalsTotal
            }
        }
    }

    /**
     * Gives the same result as isHomeWinner for every input. Penalties 4-3 return true even when
     * the totals are level.
     */
    fun isAwayLoser(
        homeGoalsTotal: Int?,
        awayGoalsTotal: Int?,
        homeGoalsPenalty: Int?,
        awayGoalsPenalty: Int?,
    ): Boolean {
        return if (isPenalty(homeGoalsPenalty, awayGoalsPenalty)) {
            homeGoalsPenalty.orDefault() > awayGoalsPenalty.orDefault()
        } else {
            if (homeGoalsTotal == null || awayGoalsTotal == null) {
                false
            } else {
                homeGoalsTotal > awayGoalsTotal
            }
        }
    }

    /**
     * Ignores penalties, so totals 1-1 decided 4-3 on penalties still count as a draw. Any missing
     * total gives false.
     */
    fun isDraw(
        homeGoalsTotal: Int?,
        awayGoalsTotal: Int?,
    ): Boolean {
        return if (homeGoalsTotal != null && awayGoalsTotal != null) {
            homeGoalsTotal == awayGoalsTotal
        } else {
            false
        }
    }

    //tennis***
    fun getTennisLiveText(isLive: Boolean, isTieBreak: Boolean, currentPeriod: String?): String {
        // A match that is not live gives an empty string. A live match builds "Live", then an
        // optional period segment, then an optional tie-break marker. For example, "s3" with a
        // tie-break gives "Live · S3 · TB", and a null or empty period gives just "Live".
        return if (isLive) {
            val prefix = "Live"
            // Only the first and last characters are kept, and only the first is upper-cased.
            // "set3" becomes "S3", and a one-character period "x" becomes "Xx".
            val periodFirst = if (currentPeriod?.firstOrNull() != null) {
                "${currentPeriod?.firstOrNull()}".uppercase()
            } else {
                ""
            }
            val periodLast = if (currentPeriod?.lastOrNull() != null) {
                "${currentPeriod?.lastOrNull()}"
            } else {
                ""
            }
            // The segment depends only on the first character. Both ends exist exactly when the
            // period is non-empty, so the two parts are never half present.
            val set = if (periodFirst.isNotEmpty()) " · $periodFirst$periodLast" else ""
            val tieBreak = if (isTieBreak) " · TB" else ""

            "$prefix$set$tieBreak"
        } else {
            ""
        }
    }

    /**
     * Compares two scores directly, with no penalty rule. Equal scores and any null give false.
     */
    fun isTennisHomeWinner(score1: Int?, score2: Int?): Boolean {
        return if (score1 != null && score2 != null) {
            score1 > score2
        } else {
            false
        }
    }

    fun isTennisAwayWinner(score1: Int?, score2: Int?): Boolean {
        return if (score1 != null && score2 != null) {
            score1 < score2
        } else {
            false
        }
    }

    /**
     * Returns the same value as isTennisAwayWinner for every input.
     */
    fun isTennisHomeLoser(score1: Int?, score2: Int?): Boolean {
        return if (score1 != null && score2 != null) {
            score1 < score2
        } else {
            false
        }
    }

    /**
     * Returns the same value as isTennisHomeWinner for every input.
     */
    fun isTennisAwayLoser(score1: Int?, score2: Int?): Boolean {
        return if (score1 != null && score2 != null) {
            score1 > score2
        } else {
            false
        }
    }

    /**
     * Exact, case-sensitive match, so "Live" or null gives false.
     */
    fun isLive(status: String?): Boolean = status == "live"


    /**
     * True when any of the four player slots has a non-null tie-break value in any set, including
     * sets already finished. An absent player slot yields five nulls through the safe calls and so
     * contributes false.
     */
    fun AttributesWidgets.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            home1?.tieBreakFirst,
            home1?.tieBreakSecond,
            home1?.tieBreakThird,
            home1?.tieBreakFourth,
            home1?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2?.tieBreakFirst,
            home2?.tieBreakSecond,
            home2?.tieBreakThird,
            home2?.tieBreakFourth,
            home2?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            away1?.tieBreakFirst,
            away1?.tieBreakSecond,
            away1?.tieBreakThird,
            away1?.tieBreakFourth,
            away1?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2?.tieBreakFirst,
            away2?.tieBreakSecond,
            away2?.tieBreakThird,
            away2?.tieBreakFourth,
            away2?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Same rule as the other receivers. Any recorded tie-break value for any player, in any set,
     * makes the result true.
     */
    fun MatchAttributes.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            home1?.tieBreakFirst,
            home1?.tieBreakSecond,
            home1?.tieBreakThird,
            home1?.tieBreakFourth,
            home1?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2?.tieBreakFirst,
            home2?.tieBreakSecond,
            home2?.tieBreakThird,
            home2?.tieBreakFourth,
            home2?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            away1?.tieBreakFirst,
            away1?.tieBreakSecond,
            away1?.tieBreakThird,
            away1?.tieBreakFourth,
            away1?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2?.tieBreakFirst,
            away2?.tieBreakSecond,
            away2?.tieBreakThird,
            away2?.tieBreakFourth,
            away2?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Same four-slot check. A single match where only the first home slot has any tie-break value
     * still returns true.
     */
    fun AttributesMatch.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            home1?.tieBreakFirst,
            home1?.tieBreakSecond,
            home1?.tieBreakThird,
            home1?.tieBreakFourth,
            home1?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2?.tieBreakFirst,
            home2?.tieBreakSecond,
            home2?.tieBreakThird,
            home2?.tieBreakFourth,
            home2?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            away1?.tieBreakFirst,
            away1?.tieBreakSecond,
            away1?.tieBreakThird,
            away1?.tieBreakFourth,
            away1?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2?.tieBreakFirst,
            away2?.tieBreakSecond,
            away2?.tieBreakThird,
            away2?.tieBreakFourth,
            away2?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Same four-slot check, applied to this receiver's home1, home2, away1 and away2 fields.
     */
    fun AttributesWidgetsNew.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            home1?.tieBreakFirst,
            home1?.tieBreakSecond,
            home1?.tieBreakThird,
            home1?.tieBreakFourth,
            home1?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2?.tieBreakFirst,
            home2?.tieBreakSecond,
            home2?.tieBreakThird,
            home2?.tieBreakFourth,
            home2?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            away1?.tieBreakFirst,
            away1?.tieBreakSecond,
            away1?.tieBreakThird,
            away1?.tieBreakFourth,
            away1?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2?.tieBreakFirst,
            away2?.tieBreakSecond,
            away2?.tieBreakThird,
            away2?.tieBreakFourth,
            away2?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Same check, but this receiver names its slots homeTeam, home2Team, awayTeam and away2Team.
     */
    fun TennisMatchesLeagueResponse.Match.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            homeTeam?.tieBreakFirst,
            homeTeam?.tieBreakSecond,
            homeTeam?.tieBreakThird,
            homeTeam?.tieBreakFourth,
            homeTeam?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2Team?.tieBreakFirst,
            home2Team?.tieBreakSecond,
            home2Team?.tieBreakThird,
            home2Team?.tieBreakFourth,
            home2Team?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            awayTeam?.tieBreakFirst,
            awayTeam?.tieBreakSecond,
            awayTeam?.tieBreakThird,
            awayTeam?.tieBreakFourth,
            awayTeam?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2Team?.tieBreakFirst,
            away2Team?.tieBreakSecond,
            away2Team?.tieBreakThird,
            away2Team?.tieBreakFourth,
            away2Team?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Same four-slot check as the league match version, using the same team field names.
     */
    fun TennisMatchesSingleEvent.isTennisTieBreak(): Boolean {
        val homePlayer1IsTB = isTennisTieBreakPlayer(
            homeTeam?.tieBreakFirst,
            homeTeam?.tieBreakSecond,
            homeTeam?.tieBreakThird,
            homeTeam?.tieBreakFourth,
            homeTeam?.tieBreakFifth,
        )
        val homePlayer2IsTB = isTennisTieBreakPlayer(
            home2Team?.tieBreakFirst,
            home2Team?.tieBreakSecond,
            home2Team?.tieBreakThird,
            home2Team?.tieBreakFourth,
            home2Team?.tieBreakFifth,
        )
        val awayPlayer1IsTB = isTennisTieBreakPlayer(
            awayTeam?.tieBreakFirst,
            awayTeam?.tieBreakSecond,
            awayTeam?.tieBreakThird,
            awayTeam?.tieBreakFourth,
            awayTeam?.tieBreakFifth,
        )
        val awayPlayer2IsTB = isTennisTieBreakPlayer(
            away2Team?.tieBreakFirst,
            away2Team?.tieBreakSecond,
            away2Team?.tieBreakThird,
            away2Team?.tieBreakFourth,
            away2Team?.tieBreakFifth,
        )

        return homePlayer1IsTB || homePlayer2IsTB || awayPlayer1IsTB || awayPlayer2IsTB
    }

    /**
     * Returns text about a rank.
     * Example: ATP:2.
     *
     * If TYPE is null returns N/A.
     */
    fun getTennisRankText(rankType: String?, rank: Int?): String {
        // Only the case where both values are null gives the bare "N/A". Otherwise each missing
        // part is replaced on its own: ("atp", null) gives "ATP:N/A", (null, 5) gives "N/A:5", and
        // an empty type also becomes "N/A".
        return if (rankType == null && rank == null) {
            "N/A"
        } else {
            "${rankType?.uppercase().orEmpty().ifEmpty { "N/A" }}:${rank?.toString().orEmpty().ifEmpty { "N/A" }}"
        }
    }

    /**
     * Returns the name followed by the upper-cased country code in parentheses.
     * Example: Name (RU).
     *
     * If both are null returns an empty string.
     */
    fun getNameWithCountry(name: String?, countryCode: String?): String {
        // A name alone gives "Name". A country alone, such as "ru", gives " (RU)" with a leading
        // space. An empty country code is dropped, so ("Name", "") gives "Name".
        return if (name == null && countryCode == null) {
            ""
        } else {
            "${name.orEmpty()}${countryCode?.takeIf { it.isNotEmpty() }?.let { " (${countryCode.uppercase()})" }.orEmpty()}"
        }
    }
    //***

    fun getTennisScoreCurrentSet(
        scoreFirst: Int?,
        scoreSecond: Int?,
        scoreThird: Int?,
        scoreFourth: Int?,
        scoreFifth: Int?,
    ): Int {
        // Takes the highest-numbered non-null set and does not check for gaps. First null and
        // third 6 gives 6. All null gives 0, which cannot be told apart from a real score of 0.
        return when {
            scoreFifth != null -> scoreFifth
            scoreFourth != null -> scoreFourth
            scoreThird != null -> scoreThird
            scoreSecond != null -> scoreSecond
            scoreFirst != null -> scoreFirst
            else -> 0
        }
    }

    /**
     * Uses the same fifth-to-first scan as getTennisScoreCurrentSet, so on the same arguments it
     * reports which set that score came from. 0 means no set has a value.
     */
    fun getTennisCurrentSetNumber(
        scoreFirst: Int?,
        scoreSecond: Int?,
        scoreThird: Int?,
        scoreFourth: Int?,
        scoreFifth: Int?,
    ): Int {
        return when {
            scoreFifth != null -> 5
            scoreFourth != null -> 4
            scoreThird != null -> 3
            scoreSecond != null -> 2
            scoreFirst != null -> 1
            else -> 0
        }
    }

    /**
     * Meant to take the result of getTennisCurrentSetNumber. Set number 2 returns tieBreakSecond
     * even when that is null, and 0 or any number outside 1 to 5 gives null.
     */
    fun getTennisScoreCurrentTieBreak(
        tieBreakFirst: Int?,
        tieBreakSecond: Int?,
        tieBreakThird: Int?,
        tieBreakFourth: Int?,
        tieBreakFifth: Int?,
        currentSetNumber: Int,
    ): Int? {
        return when (currentSetNumber) {
            1 -> tieBreakFirst
            2 -> tieBreakSecond
            3 -> tieBreakThird
            4 -> tieBreakFourth
            5 -> tieBreakFifth
            else -> null
        }
    }


    /**
     * Both sides must be present. A one-sided penalty value counts as no shootout, so the winner
     * and loser checks fall back to the totals.
     */
    fun isPenalty(homeGoalsPenalty: Int?, awayGoalsPenalty: Int?): Boolean {
        return homeGoalsPenalty != null && awayGoalsPenalty != null
    }

    /**
     * Detects a doubles match by presence alone, since the parameters are Any?. Three players
     * present with the fourth null gives false.
     */
    fun isTennisPairGame(
        homePlayer1: Any?,
        homePlayer2: Any?,
        awayPlayer1: Any?,
        awayPlayer2: Any?,
    ): Boolean {
        return homePlayer1 != null && homePlayer2 != null && awayPlayer1 != null && awayPlayer2 != null
    }

    /**
     * Only presence matters, not value, so a tie-break score of 0 in any set still returns true.
     */
    fun isTennisTieBreakPlayer(
        tieBreakFirst: Int?,
        tieBreakSecond: Int?,
        tieBreakThird: Int?,
        tieBreakFourth: Int?,
        tieBreakFifth: Int?,
    ): Boolean {
        return tieBreakFirst != null
                || tieBreakSecond != null
                || tieBreakThird != null
                || tieBreakFourth != null
                || tieBreakFifth != null
    }
}
