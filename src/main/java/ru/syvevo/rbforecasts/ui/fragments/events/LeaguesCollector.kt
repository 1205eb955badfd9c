/*
 * Renders each emitted league list on the events fragment by toggling the top filters and
 * progress, then restoring the chip selection before rebuilding the cards.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import kotlinx.coroutines.flow.FlowCollector

internal class LeaguesCollector<T>(
    private val fragment: EventsFragment
) : FlowCollector<T> {
    
    override suspend fun emit(value: T) {
        if (value == null) return
        
        val leagues = value as List<UILeagues>
        
        // An empty list hides the filters and shows the progress indicator instead.
        if (leagues.isEmpty()) {
            fragment.hideTopFilters()
            fragment.showProgress()
        } else fragment.showTopFilters()

        fragment.binding.eventsLabel.setSelectedCardIndex(
            position = fragment.viewModel.selectedChipPosition
        )
        fragment.binding.eventsLabel.initCards(leagues)
    }
}
