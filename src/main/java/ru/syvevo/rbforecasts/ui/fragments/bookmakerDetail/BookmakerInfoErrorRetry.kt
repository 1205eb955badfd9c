/*
 * Requests a data reload, then a paging retry, through two view model flows.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

class BookmakerInfoErrorRetry(
    private val viewModel: BookmakerDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel._reloadData.emit(Unit)
        viewModel._retryPagingCall.emit(Unit)
    }
}
