/*
 * Turns a finishing place, contest type and participant count into integer points: place tier
 * value times type coefficient times ln(participants + 1), rounded up, plus 2.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.component.forecast_league

import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType
import kotlin.math.ceil
import kotlin.math.ln

fun calculateLabel(contestType: ContestType, place: Int, participants: Int): Int {
    val label = when {
        place == 1 -> 40.0f
        place == 2 -> 35.0f
        place == 3 -> 30.0f
        place in 4..10 -> 20.0f
        place in 11..30 -> 15.0f
        place in 31..50 -> 10.0f
        place in 51..100 -> 5.0f
        else -> 2.5f
    }

    val coefficient = when (contestType) {
        ContestType.CONTEST1 -> 1.0f
        ContestType.CONTEST2 -> 1.2f
        ContestType.CONTEST3 -> 1.3f
        ContestType.CONTEST4 -> 1.4f
        ContestType.CONTEST5 -> 1.5f
        ContestType.CONTEST6 -> 1.5f
        ContestType.CONTEST_UNKNOWN -> 0.0f
    }

    // Adding 2.5 and then truncating adds 2 to the rounded-up product. For CONTEST2, place 1 and 9
    // participants: 40·1.2·ln 10 ≈ 110.5, ceil 111, result 113. Zero participants or
    // CONTEST_UNKNOWN give 2.
    return (ceil(label * coefficient * ln((participants + 1).toFloat())) + 2.5).toInt()
}
