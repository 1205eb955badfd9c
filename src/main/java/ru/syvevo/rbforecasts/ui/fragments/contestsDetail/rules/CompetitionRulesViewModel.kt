/*
 * Koin-provided view model whose only job is passing analytics events and their string parameters
 * unchanged to the injected Metric.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.rules

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class CompetitionRulesViewModel (
    private val metric: Metric
): BaseViewModel() {

    fun logEvent(
        event: String,
        params: Map<String, String>
    ) = metric.logEvent(event, params)

}
