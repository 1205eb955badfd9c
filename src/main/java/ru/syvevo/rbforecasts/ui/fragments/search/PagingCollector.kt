/*
 * Hands each non-null PagingData of SearchEventModel to the events view together with the
 * fragment's lifecycle, and skips null emissions.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

class PagingCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            // This value arrives as raw PagingData, not wrapped in StateData.
            val pagingData = value as PagingData<SearchEventModel>
            fragment.searchEventsView.submitListPaging(pagingData, fragment.lifecycle)
        }
    }
}
