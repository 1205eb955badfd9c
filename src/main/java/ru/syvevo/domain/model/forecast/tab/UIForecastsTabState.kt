/*
 * Forecasts-tab settings whose fields all default to empty or false, so it can be built with no
 * arguments.
 */
package ru.syvevo.domain.model.forecast.tab

data class UIForecastsTabState(
    val eventId: String = "",
    val ampEvent: String = "",
    val sportId: String = "",
    val onlyExperts: Boolean = false,
    val usingBff: Boolean = false,
    val isAmp: Boolean = false
)
