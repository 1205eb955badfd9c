/*
 * Emits a Unit signal to _showEventAlreadyStarted, so collectors receive no payload.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

suspend fun ContestMatchesViewModel.emitShowEventAlreadyStarted() {
    _showEventAlreadyStarted.emit(Unit)
}
