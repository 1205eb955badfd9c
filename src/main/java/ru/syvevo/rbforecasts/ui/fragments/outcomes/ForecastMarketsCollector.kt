package ru.syvevo.rbforecasts.ui.fragments.outcomes

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.forecast.ForecastMarkets

/**
 * Коллектор, передающий полученные рынки прогноза в экран
 * @param fragment фрагмент, который отображает рынки прогноза
 */
class ForecastMarketsCollector(
    private val fragment: SelectOutcomeFragment
) : FlowCollector<ForecastMarkets?> {
    override suspend fun emit(
        value: ForecastMarkets?
    ) {
        // Null means markets are not loaded yet, so the fragment keeps whatever it last bound.
        value ?: return
        fragment.bindForecastMarkets(value)
    }

}
