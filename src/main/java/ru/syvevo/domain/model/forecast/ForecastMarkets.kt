/*
 * Pairs string-keyed lists of outcomes with a list of tabs; both default to null, so absent data
 * stays null.
 */
package ru.syvevo.domain.model.forecast

import java.io.Serializable

data class ForecastMarkets(
    val markets: Map<String, List<ForecastMarketOutcome>>? = null,
    val tabs: List<ForecastTab>? = null,
) : Serializable
