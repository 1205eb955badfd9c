package ru.syvevo.rbforecasts.ui.fragments.profil

/**
 * Same signal as the forecasts retry, so collectors cannot tell them apart.
 */
internal suspend fun ProfileViewModel.subscribersCountRetry() {
    _retryPagingCall.emit(Unit)
}
