/*
 * Turns an auth-state failure into a value through errorHandlerUseCase, tagged with the
 * FROM_MAIN_TABS destination, and emits that value on setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasts

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

internal suspend fun handleAuthStateError(viewModel: ForecastsViewModel, e: Throwable) {
    val accountException = viewModel.errorHandlerUseCase.invoke(e, UIErrorTypeDestination.FROM_MAIN_TABS,
        repeatEvent = {
            when (it) {
                // Only SERVER_ERROR retries, with repeat count 2; every other type does nothing.
                ExceptionType.SERVER_ERROR -> viewModel.getAuthState(2L)
                else -> {}
            }
        })
    viewModel.setApiException.emit(accountException)
}
