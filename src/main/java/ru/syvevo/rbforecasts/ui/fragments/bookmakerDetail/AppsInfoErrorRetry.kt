/*
 * Retries paging by emitting Unit on the view model's _retryPagingCall.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

class AppsInfoErrorRetry(
    private val viewModel: BookmakerDetailViewModel
) {
    suspend operator fun invoke() {

        viewModel._retryPagingCall.emit(Unit)
    }
}
