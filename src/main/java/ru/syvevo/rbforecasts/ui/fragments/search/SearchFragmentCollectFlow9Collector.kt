/*
 * Treats each non-null emission as a trigger to retry the paging data, and ignores the value
 * itself.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector

class SearchFragmentCollectFlow9Collector<T>(
    private val fragment: SearchFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        if (value == null) return

        fragment.searchForecastsView.retryPagingData()
    }
}
