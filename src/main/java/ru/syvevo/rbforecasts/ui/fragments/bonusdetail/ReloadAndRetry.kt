/*
 * Emits a reload signal, then a paging-retry signal, each emit finishing before the next starts.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

internal suspend fun BonusDetailViewModel.reloadAndRetry() {
    _reloadData.emit(Unit)
    _retryPagingCall.emit(Unit)
}
