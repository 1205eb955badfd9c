package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

/** Passes each non-null emitted subscriptions list to the paging adapter. */
internal class ForecastsCollectFlow10Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        // Unchecked cast, so elements aren't type-checked here and a mismatched list fails only
        // when it is read.
        val subs = value as List<UISubModel>
        fragment.pagingAdapter.setSubs(subs)
    }
}
