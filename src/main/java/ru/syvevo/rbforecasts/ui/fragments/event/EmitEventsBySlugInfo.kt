package ru.syvevo.rbforecasts.ui.fragments.event

import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry

/**
 * Общий переход после получения [UISingleEventModel]:
 * строит [UIEventInfo], обновляет _eventInfo/_updatedEventInfo, запускает getContest
 * и при повторной попытке сообщает об этом в [setApiException].
 */
internal suspend fun EventViewModel.emitEventsBySlugInfo(
    liveSnapshot: UIEventModel,
    singleEvent: UISingleEventModel,
    state: EventUIState,
    repeatCount: Long,
) {
    val event = UIEventInfo(
        singleEventModel = singleEvent,
        uiEventModel = liveSnapshot,
    )

    // In UPDATE_TABS the event is only emitted to _updatedEventInfo, so _eventInfo keeps the
    // earlier value, unlike LiveSnapshotCollector, which writes both.
    if (state == EventUIState.UPDATE_TABS) {
        _updatedEventInfo.emit(event)
    } else {
        _eventInfo.value = event
    }

    // getContest receives the newly built event whichever target was updated.
    getContest(eventInfo = event)

    setApiException.emitIfRetry(repeatCount)
}
