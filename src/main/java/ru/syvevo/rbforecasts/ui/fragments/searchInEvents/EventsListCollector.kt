/*
 * Pushes each non-null list of Event items from a flow into the fragment's list adapter and,
 * unless the shimmer placeholder is visible, switches between the empty-search container and the
 * events list.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class EventsListCollector(private val fragment: SearchEventsFragment) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            value as List<Event>
            // Submitting null first clears the adapter, so the new list replaces the old one
            // instead of being diffed against it.
            fragment.sAdapter.submitList(null)
            fragment.sAdapter.submitList(value)

            // While the shimmer is visible, both visibilities are left unchanged.
            if (value.isEmpty() && fragment.binding.eventsRvShimmer.visibility != View.VISIBLE) {
                fragment.binding.emptySearchContainer.visibility = View.VISIBLE
                fragment.binding.eventsRv.visibility = View.GONE
            } else if (value.isNotEmpty() && fragment.binding.eventsRvShimmer.visibility != View.VISIBLE) {
                fragment.binding.emptySearchContainer.visibility = View.GONE
                fragment.binding.eventsRv.visibility = View.VISIBLE
            }
        }
    }
}
