package ru.syvevo.rbforecasts.ui.fragments.profil

/**
 * Emits the same shared retry signal as the other count and error retries.
 */
internal suspend fun ProfileViewModel.forecastsCountRetry() {
    _retryPagingCall.emit(Unit)
}
