/*
 * Forwards every PagingData value from an inner flow, received as an untyped value, into the given
 * collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.syvevo.domain.model.forecast.UIForecastModel

class ForecasterFlatMapLatest {
    suspend operator fun invoke(
        collector: FlowCollector<PagingData<UIForecastModel>>,
        value: Any
    ) {
        // emitAll collects the inner flow and suspends until that flow completes or the calling
        // coroutine is cancelled.
        collector.emitAll(value as Flow<PagingData<UIForecastModel>>)
    }
}
