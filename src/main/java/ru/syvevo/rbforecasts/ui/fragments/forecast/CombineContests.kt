package ru.syvevo.rbforecasts.ui.fragments.forecast

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.contests.BetWithContest
import ru.syvevo.domain.model.forecast.UISingleForecastModel

/**
 * Null when bets are null or empty or forecast is null; empty forecast contests leave contests
 * null.
 */
private fun combineContests(m: List<UIBetModel>?, forecast: UISingleForecastModel?): BetWithContest? {
    return if (m.isNullOrEmpty() || forecast == null) null
    else BetWithContest(forecast, m, null).let {
        if (forecast.contests.isEmpty()) it else it.copy(contests = forecast.contests)
    }
}
