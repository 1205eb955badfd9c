/*
 * Shows each non-null user statistic in the forecast statistics view; a null emission is ignored,
 * so the view keeps its last statistic.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIUserStatisticModel

class StatisticFlowEmitter(
    private val fragment: ForecasterFragment
) : FlowCollector<UIUserStatisticModel?> {
    override suspend fun emit(value: UIUserStatisticModel?) {
        value ?: return
        fragment.binding.forecastStatView.setStatistic(value)
    }
}
