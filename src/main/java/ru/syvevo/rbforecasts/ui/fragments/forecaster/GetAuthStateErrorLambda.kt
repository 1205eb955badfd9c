/*
 * Turns an auth-state failure into a UiError through the view model's error handler, passing a
 * callback that requests the auth state again and retries paging, then publishes the result.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.rbforecasts.extensions.repeatCount

internal class GetAuthStateErrorLambda(private val model: ForecasterViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        val uiError = model.errorHandlerUseCase(e) {
            // The callback's argument supplies the repeat count for the repeated auth-state call
            // and is also passed to retryPagingIfNeed.
            it.repeatCount.let { repeatCount ->
                model.getAuthState(repeatCount)
                model.retryPagingIfNeed(it)
            }
        }
        model.setApiException.emit(uiError)
    }
}
