/*
 * Publishes one match's data: forecasts first when present, then the list for the current contest
 * type, then hides the shimmer after a short pause.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.delay

import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.UIContestMatch
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500

suspend fun ContestMatchesViewModel.showContestMatch(match: UIContestMatch) {
    val forecasts = match.forecastsNewModels
    // Null or empty forecasts emit nothing, so collectors see no new forecasts.
    if (!forecasts.isNullOrEmpty()) {
        _forecastsForMatch.emit(forecasts)
    }

    // Each call emits exactly one list flow, and a null list goes out as empty; an unrecognised
    // type falls back to _matches.
    when (contestType) {
        ContestMechanicalType.W1_X_W2.id -> {

            _matches1x2.emit(match.ui1x2ContestListModel ?: listOf())
        }
        ContestMechanicalType.EXACT_SCORE.id -> {
            _matchesExactScore.emit(match.uiExactScoreContestListModel ?: listOf())

        }
        ContestMechanicalType.WHO_SCORE.id -> {
            _matchesWhoScore.emit(match.uiWhoScoreContestListModel ?: listOf())
        }
        ContestMechanicalType.STATISTICS_FORECASTS.id -> {
            _matchesStatistics.emit(match.uiStatisticsForecastsListModel ?: listOf())
        }
        else -> {

            _matches.emit(match.uiEventListModel ?: listOf())
        }
    }
    // The shimmer is hidden only after the DELAY_500 pause.
    delay(DELAY_500)
    _showShimmer.value = false
}
