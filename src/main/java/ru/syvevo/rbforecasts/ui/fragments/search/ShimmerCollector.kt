/*
 * Shows or hides the shimmer on the events view, not the forecasts view, for each non-null
 * StateData wrapping a Boolean.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class ShimmerCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            val data = value as StateData<Boolean>
            fragment.searchEventsView.showShimmer(data.data)
        }
    }
}
