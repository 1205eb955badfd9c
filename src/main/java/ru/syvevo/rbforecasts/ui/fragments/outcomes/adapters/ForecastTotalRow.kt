/*
 * Holds one total line: threshold text, optional under and over outcomes, and optional title
 * overrides.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters

import ru.syvevo.domain.model.forecast.ForecastMarketOutcome

data class ForecastTotalRow(
    val templateValueStr: String,
    val leftOutcome: ForecastMarketOutcome?,
    val rightOutcome: ForecastMarketOutcome?,
    val leftDisplayTitle: String = "",
    val rightDisplayTitle: String = "",
)
