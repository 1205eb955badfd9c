/*
 * Passes each analytics event name and its string parameters unchanged to the injected Metric.
 */
package ru.syvevo.rbforecasts.ui.fragments.myForecasts

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class MyForecastsViewModel(
    private val metric: Metric
) : BaseViewModel() {

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
