/*
 * Forwards each non-null PagingData of Event from a flow to the fragment's paging adapter, bound
 * to the fragment's own lifecycle rather than the view's.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

internal class PagingDataCollector(private val fragment: SearchEventsFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            fragment.pagingEventAdapter.submitData(
                fragment.lifecycle,
                value as PagingData<Event>
            )
        }
    }
}
