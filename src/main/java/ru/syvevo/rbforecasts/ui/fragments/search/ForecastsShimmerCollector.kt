/*
 * Shows or hides the loading shimmer on the fragment's forecasts view for each non-null emission,
 * while null emissions change nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class ForecastsShimmerCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            // Expects a StateData wrapping a Boolean, where true shows the shimmer and false hides
            // it.
            val isShimmerVisible = (value as StateData<Boolean>).data
            fragment.searchForecastsView.showShimmer(isShimmerVisible)
        }
    }
}
