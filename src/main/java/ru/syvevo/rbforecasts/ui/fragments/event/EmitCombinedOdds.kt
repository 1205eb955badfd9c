package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

/** Эмитит итоговый UIEventInfo в _eventInfo / _updatedEventInfo. */
internal suspend fun EventViewModel.emitCombinedOdds(
    liveSnapshot : UIEventModel,
    singleEvent  : UISingleEventModel,
    state        : EventUIState,
    repeatCount  : Long,
) {
        val event = combineAllRequests(singleEvent, liveSnapshot)

        // In UPDATE_TABS the event goes only to _updatedEventInfo and _eventInfo keeps its
        // previous value; other states overwrite _eventInfo.
        if (state == EventUIState.UPDATE_TABS) {
            _updatedEventInfo.emit(event)
        } else {
            _eventInfo.value = event
        }

        getContest(
            eventInfo = event,
        )

        // Runs last, after the event has been published and getContest called.
        setApiException.emitIfRetry(repeatCount)
}
