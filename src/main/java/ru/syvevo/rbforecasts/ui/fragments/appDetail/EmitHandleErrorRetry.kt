/*
 * Sends the retry signal Unit through _retryPagingCall, like the other retry helpers.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

suspend inline fun AppDetailViewModel.handleErrorRetry() {
    _retryPagingCall.emit(Unit)
}
