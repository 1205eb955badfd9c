/*
 * Lets the contest prizes screen log analytics events through the injected Metric.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.prizes

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class ContestPrizesViewModel(
    private val metric: Metric
): BaseViewModel() {

    /**
     * Passes event and params unchanged to Metric.logEvent and returns its result.
     */
    fun logEvent(event: String, params: Map<String, String>) = metric.logEvent(
        event = event,
        params = params
    )
}
