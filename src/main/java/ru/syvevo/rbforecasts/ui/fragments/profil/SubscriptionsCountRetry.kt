package ru.syvevo.rbforecasts.ui.fragments.profil

/**
 * Shares the retry signal, so it is not specific to subscriptions.
 */
internal suspend fun ProfileViewModel.subscriptionsCountRetry() {
    _retryPagingCall.emit(Unit)
}
