/*
 * Requests a paging retry by emitting Unit on _retryPagingCall.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

internal suspend fun ProfileViewModel.handleErrorRetry() {
    _retryPagingCall.emit(Unit)
}
