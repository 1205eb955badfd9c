/*
 * Turns each incoming filter map into a paging flow of forecasts from the view model's use case,
 * then sends that flow itself, not its pages, downstream.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.forecast.UIForecastModel

private class ForecastsCollector(
    private val collector: FlowCollector<Flow<PagingData<UIForecastModel>>>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<Map<String, Any>> {
    /**
     * Each map produces a fresh flow, so a downstream flatMapLatest-style consumer would switch to
     * the newest filters.
     */
    override suspend fun emit(value: Map<String, Any>) {
        val forecastFlow: Flow<PagingData<UIForecastModel>> =
            viewModel.getForecastsPagingUseCase.getForecasts(value)
        collector.emit(forecastFlow)
    }
}
