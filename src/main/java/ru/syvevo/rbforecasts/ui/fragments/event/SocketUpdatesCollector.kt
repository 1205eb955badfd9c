/*
 * Answers every Unit signal it collects by asking the view model for a live snapshot of the event
 * and sport fixed at construction.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import kotlinx.coroutines.flow.FlowCollector

internal class SocketUpdatesCollector<T> (
        private val viewModel: EventViewModel,
        private val eventId: Int,
        private val sportId: Int,
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.fetchLiveSnapshot(
            eventId = eventId,
            sportId = sportId
        )
    }

}
