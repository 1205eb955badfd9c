/*
 * Koin-provided view model for the filter bottom sheet that forwards each analytics event name and
 * parameter map unchanged to the injected Metric.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class ForecastsActiveFilterBottomViewModel(
    private val metric: Metric
) : BaseViewModel(){

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
