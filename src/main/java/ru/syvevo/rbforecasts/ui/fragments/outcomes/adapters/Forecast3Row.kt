/*
 * Groups three optional market outcomes to fill one three-column list row.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import ru.syvevo.domain.model.forecast.ForecastMarketOutcome

data class Forecast3Row(
    val item1: ForecastMarketOutcome?,
    val item2: ForecastMarketOutcome?,
    val item3: ForecastMarketOutcome?
)
