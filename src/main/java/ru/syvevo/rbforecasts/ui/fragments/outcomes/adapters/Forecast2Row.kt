/*
 * Pairs two optional market outcomes to fill one two-column list row.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import ru.syvevo.domain.model.forecast.ForecastMarketOutcome

data class Forecast2Row(
    val item1: ForecastMarketOutcome?,
    val item2: ForecastMarketOutcome?
)
