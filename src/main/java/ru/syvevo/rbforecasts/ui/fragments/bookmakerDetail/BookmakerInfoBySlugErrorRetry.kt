/*
 * Emits Unit on _reloadData first and then on _retryPagingCall, so a reload precedes the paging
 * retry.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

class BookmakerInfoBySlugErrorRetry(
    private val viewModel: BookmakerDetailViewModel
) {
    suspend operator fun invoke() {
        viewModel._reloadData.emit(Unit)
        viewModel._retryPagingCall.emit(Unit)
    }
}
