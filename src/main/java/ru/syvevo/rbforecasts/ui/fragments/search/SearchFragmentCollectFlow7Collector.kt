/*
 * Shows either the result list or the empty placeholder, depending on whether the emitted
 * StateData holds any items.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData

class SearchFragmentCollectFlow7Collector<T>(
    private val fragment: SearchFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        // Null emissions are skipped and leave the views unchanged.
        if (value == null) return

        // the element type is left to submitList
        @Suppress("UNCHECKED_CAST")
        val dataItems = (value as StateData<*>).data as List<Nothing>

        val isEmpty = dataItems.isEmpty()

        if (isEmpty) {

            // An empty result is never submitted, so the hidden list keeps its previous items.
            fragment.searchForecastsView.showEmptyContainer(true)

            fragment.searchForecastsView.showList(false)
        } else {

            fragment.searchForecastsView.submitList(dataItems)

            fragment.searchForecastsView.showEmptyContainer(false)

            fragment.searchForecastsView.showList(true)
        }
    }
}
