/*
 * Emits reload and paging-retry signals in order, then calls getComments with param.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

internal suspend fun BonusDetailViewModel.reloadAndRetryComments(param: Long) {
    _reloadData.emit(Unit)
    _retryPagingCall.emit(Unit)
    getComments(param)
}
