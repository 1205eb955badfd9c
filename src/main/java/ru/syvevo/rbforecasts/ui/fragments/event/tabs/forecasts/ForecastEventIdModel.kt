/*
 * Immutable value holder pairing three string identifiers with two boolean flags.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts

data class ForecastEventIdModel(
    val eeId: String,
    val eventId: String,
    val sportId: String,
    val usingBff: Boolean,
    val isAmp: Boolean
)
