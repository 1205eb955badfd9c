/*
 * Hands its UiError to the view model by emitting it on setApiException when invoked.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import ru.syvevo.domain.model.errorhandler.UiError

class HandleErrorApiException(
    private val viewModel: BookmakerDetailViewModel,
    private val error: UiError
) {
    suspend operator fun invoke() {
        viewModel.setApiException.emit(error)
    }
}
