/*
 * Maps a cold flow of filter maps into a flow of forecast paging flows; each collect subscribes to
 * the source anew, wrapping the downstream collector in ForecastsCollector.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.forecast.UIForecastModel

private class ForecastsFlow(
    private val flow: Flow<Map<String, Any>>,
    private val viewModel: ProfileViewModel,
) : Flow<Flow<PagingData<UIForecastModel>>> {
override suspend fun collect(collector: FlowCollector<Flow<PagingData<UIForecastModel>>>) {
    flow.collect(
        ForecastsCollector(
            collector = collector,
            viewModel = viewModel
        )
    )
}
}
