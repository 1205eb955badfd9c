/*
 * Takes each non-null list of events and overrides the status of the one event the fragment marks
 * in statusChangedEventId. It then submits the result to the matches list adapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.event.UIEventModel

class StatusCollector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) {
            var events = value as List<UIEventModel>
            // событие с изменённым статусом помечается как имеющее сделанный прогноз
            if (fragment.statusChangedEventId != null) {
                // Example: with statusChangedEventId 5, the event with id 5 is copied with
                // FORECAST_MADE and all other events pass through unchanged.
                events = events.map { eventUI ->
                    val id = eventUI.id
                    if (fragment.statusChangedEventId != null && id == fragment.statusChangedEventId) {
                        eventUI.copy(contestEventStatus = ContestMatchStatus.FORECAST_MADE)
                    } else {
                        eventUI
                    }
                }
            }
            // Runs whether or not an override was applied. With no marked id, the emitted list
            // goes in as it is.
            fragment.contestMatchesListAdapter.submitList(events)
        }
    }
}
