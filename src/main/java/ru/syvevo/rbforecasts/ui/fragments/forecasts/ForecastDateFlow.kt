/*
 * Turns a stream of date-filter choices into request strings, emitting one string for each
 * upstream item, in the same order.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.ForecastsDate

// Maps the selected date filter to its request value.
class ForecastDateFlow(
    private val upstream: Flow<ForecastsDate>
) : Flow<String> {
    /**
     * Nothing runs until a collector subscribes, and each collect call collects the upstream
     * again.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        upstream.collect {
            // The when has no else branch, so adding a ForecastsDate value stops compilation until
            // that value is mapped here.
            collector.emit(
                when(it) {
                    ForecastsDate.ALL_FORECASTS -> "future"
                    ForecastsDate.TODAY -> "today"
                    ForecastsDate.TOMORROW -> "tomorrow"
                }
            )
        }
}
