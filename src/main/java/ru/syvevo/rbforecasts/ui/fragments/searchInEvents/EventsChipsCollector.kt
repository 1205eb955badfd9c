/*
 * Passes each non-null league-to-events map from a flow to the events chips, along with the view
 * model's current selected chip position.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import kotlinx.coroutines.flow.FlowCollector

class EventsChipsCollector(
    private val fragment: SearchEventsFragment
) : FlowCollector<Map<LeagueModel, List<EventModel>>?> {
    override suspend fun emit(value: Map<LeagueModel, List<EventModel>>?) {
        value?.let { fragment.binding.eventsLabel.initChips(fragment.viewModel.selectedChipPosition,it) }
    }
}
