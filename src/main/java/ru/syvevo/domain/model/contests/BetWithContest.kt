/*
 * Pairs one required forecast with nullable lists of bets and contests.
 */
package ru.syvevo.domain.model.contests

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.forecast.UISingleForecastModel

data class BetWithContest(
    val forecast: UISingleForecastModel,
    val bets: List<UIBetModel>?,
    val contests: List<UIContestsModel>?
)
