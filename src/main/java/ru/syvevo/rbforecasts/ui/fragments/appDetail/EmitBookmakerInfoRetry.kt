/*
 * Sends Unit on _retryPagingCall, the same signal the other retry helpers send.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

suspend inline fun AppDetailViewModel.emitBookmakerInfoRetry() {
    _retryPagingCall.emit(Unit)
}
