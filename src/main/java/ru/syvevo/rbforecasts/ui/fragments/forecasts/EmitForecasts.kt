/*
 * Pipes the paging forecasts requested with the given filter map into the caller's collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * emitAll suspends until the use case's flow completes.
 */
suspend fun <T> ForecastsViewModel.emitForecasts(
    collector: FlowCollector<T>,
    map: Map<String, String>
) = collector.emitAll(getForecastsPagingUseCase.getForecasts(map) as Flow<T>)
