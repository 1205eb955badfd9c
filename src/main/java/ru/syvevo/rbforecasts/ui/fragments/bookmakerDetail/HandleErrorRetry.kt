/*
 * Emits Unit on _retryPagingCall so the view model retries paging.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

class HandleErrorRetry(
    private val viewModel: BookmakerDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel._retryPagingCall.emit(Unit)
    }
}
