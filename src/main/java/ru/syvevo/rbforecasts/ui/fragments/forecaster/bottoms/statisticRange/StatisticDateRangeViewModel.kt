/*
 * View model for the date range sheet. It passes analytics events and their string parameters
 * straight to the injected Metric and holds no state.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class StatisticDateRangeViewModel(
    private val metric: Metric
) : BaseViewModel() {

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }
}
