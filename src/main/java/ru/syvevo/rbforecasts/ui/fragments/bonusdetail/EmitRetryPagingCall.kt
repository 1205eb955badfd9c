/*
 * Signals a paging retry by emitting Unit on the view model's _retryPagingCall flow.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

internal suspend fun BonusDetailViewModel.emitRetryPagingCall() {
    _retryPagingCall.emit(Unit)
}
