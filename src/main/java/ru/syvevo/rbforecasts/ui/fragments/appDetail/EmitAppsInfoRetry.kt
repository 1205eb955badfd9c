/*
 * Signals a paging retry by emitting Unit on _retryPagingCall.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

suspend inline fun AppDetailViewModel.emitAppsInfoRetry() {
    _retryPagingCall.emit(Unit)
}
