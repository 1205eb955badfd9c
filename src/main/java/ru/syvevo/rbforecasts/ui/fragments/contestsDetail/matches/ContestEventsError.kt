/*
 * Handles a failed contest-events load by hiding the shimmer and emitting the handler's result;
 * the handler's callback reloads the same events with isProgress set.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.rbforecasts.extensions.getRepeatCount

suspend fun ContestMatchesViewModel.handleContestEventsError(
    e: Throwable,
    eventIds: List<UIEventModel>,
    type: Int,
    id: Long,
    sportEeId: Int,
) {
    _showShimmer.value = false
    setApiException.emit(errorHandlerUseCase.invoke(
        e = e
    ) {
        // The repeat count is derived from the callback's argument.
        getContestEvents(eventIds, it.getRepeatCount(), type, id, sportEeId, isProgress = true)
    })
}
