/*
 * Turns each map from an upstream flow into a paging flow through the view model's forecast use
 * case, then hands that flow downstream.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.forecast.UIForecastModel

class ForecasterMapCollector<T>(
    private val collector: FlowCollector<Flow<PagingData<UIForecastModel>>>,
    private val model: ForecasterViewModel
) : FlowCollector<Map<String, T>> {
    override suspend fun emit(value: Map<String, T>) {
        // Each map produces a new inner flow, which is emitted as is and not collected here.
        model.getForecastsPagingUseCase.getForecasts(value).let { flow ->
            collector.emit(flow)
        }
    }
}
