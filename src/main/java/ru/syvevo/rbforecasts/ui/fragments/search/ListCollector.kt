/*
 * Renders each non-null list of SearchEventModel on the events view, choosing between the list and
 * the empty container by whether the list has items.
 */
package ru.syvevo.rbforecasts.ui.fragments.search

import kotlinx.coroutines.flow.FlowCollector

class ListCollector(
    private val fragment: SearchFragment
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value?.let {
            val list = value as List<SearchEventModel>

            if (list.isNotEmpty()) {
                // The items are submitted with the fragment's own lifecycle, and only then is the
                // empty container hidden and the list shown.
                fragment.searchEventsView.submitList(list, fragment.lifecycle)
                fragment.searchEventsView.showEmptyContainer(false)
                fragment.searchEventsView.showList(true)
            } else {
                // An empty list is never submitted, so only the visibility of the empty container
                // and the list changes.
                fragment.searchEventsView.showEmptyContainer(true)
                fragment.searchEventsView.showList(false)
            }
        }
    }
}
