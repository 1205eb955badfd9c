/*
 * Wraps a flow of string-keyed maps as a flow of paging flows, mapping each map through the view
 * model's forecast use case.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.forecast.UIForecastModel

class ForecasterMapFlow<T>(
    private val flow: Flow<Map<String, T>>,
    private val model: ForecasterViewModel
) : Flow<Flow<PagingData<UIForecastModel>>> {
    override suspend fun collect(collector: FlowCollector<Flow<PagingData<UIForecastModel>>>) {
        // Nothing runs until a downstream collector calls collect, and each such call collects the
        // upstream map flow again through a new collector wrapper.
        flow.collect(ForecasterMapCollector(collector, model))
    }
}
