/*
 * Counts retries of a paged load and turns failures into UI errors. handleErrors may retry on its
 * own and advances the counter; unless an error dialog is showing, it then stores and reports a
 * UiError from the use case. Its retry callback and handleReloadClick both set the counter to 1
 * before retrying.
 */
package ru.syvevo.rbforecasts.utils

import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog

@Factory
class PagingErrorHandler(private val errorHandlerUseCase: ErrorHandlerUseCase) {

    private var retryCount = 0
    private var uiError: UiError? = null

    fun handleErrors(
        from: UIErrorTypeDestination = UIErrorTypeDestination.DEFAULT,
        throwable: Throwable,
        retryCall: () -> Unit,
        setApiExceptionListener: (UiError) -> Unit,
    ) {
        // Checked before updateRetryState moves the counter: a failure right after a retry, when
        // the stored error was SERVER_ERROR, retries once automatically.
        if (isNeedRetryCall()) retryCall()
        updateRetryState()
        if (notNeedsNewErrorHandler()) return

        errorHandlerUseCase(throwable, from) {
            resetRetryCount()
            retryCount++
            retryCall()
        }.let {
            uiError = it
            setApiExceptionListener(it)
        }
    }

    fun handleReloadClick(retryCall: () -> Unit) {
        resetRetryCount()
        retryCount++
        retryCall()
    }

    val repeatCount: Long
        get() {
            // Falls back to 2 until any UiError is stored.
            return uiError?.exceptionType?.getRepeatCount() ?: 2
        }

    private fun notNeedsNewErrorHandler(): Boolean = ErrorDialog.isDialogShown()

    private fun updateRetryState() {
        // So 1 with SERVER_ERROR becomes 2, and the next failure resets to 0 without retrying.
        when (retryCount) {
            1 -> {
                if (uiError?.exceptionType == ExceptionType.SERVER_ERROR) retryCount++
                else resetRetryCount()
            }

            2 -> resetRetryCount()
        }
    }

    private fun resetRetryCount() {
        retryCount = 0
    }

    private fun isNeedRetryCall(): Boolean {
        return retryCount == 1  && uiError?.exceptionType== ExceptionType.SERVER_ERROR
    }
}
