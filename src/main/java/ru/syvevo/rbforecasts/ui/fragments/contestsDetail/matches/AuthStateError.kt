/*
 * Passes an auth-state failure to the error handler for the main tabs and emits the handler's
 * result through setApiException.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination

suspend fun ContestMatchesViewModel.emitAuthStateError(e: Throwable) {
    setApiException.emit(
        errorHandlerUseCase.invoke(
            throwable = e,
            from = UIErrorTypeDestination.FROM_MAIN_TABS
        ) {
            // Only a server error reruns getAuthState.
            if (it == ExceptionType.SERVER_ERROR)
                getAuthState(2L)
        })
}
