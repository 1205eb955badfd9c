package ru.syvevo.rbforecasts.ui.fragments.forecasts

import kotlinx.coroutines.flow.FlowCollector

/** Submits each non-null emitted top matches list to the top matches view. */
internal class ForecastsCollectFlow13Collector<T>(private val fragment: ForecastsFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        value ?: return

        // A non-list value throws ClassCastException, and element types are never checked by this
        // unchecked cast.
        val daysList = value as List<UITopMatchModel>
        fragment.binding.topMatchesView.submitTopMatches(daysList)
    }
}
