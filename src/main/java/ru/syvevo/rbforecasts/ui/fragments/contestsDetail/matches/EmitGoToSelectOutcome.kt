/*
 * Emits the given event to the _goToSelectOutcome flow for its collectors.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.domain.model.event.UIEventModel

suspend fun ContestMatchesViewModel.emitGoToSelectOutcome(item: UIEventModel) {
    _goToSelectOutcome.emit(item)
}
