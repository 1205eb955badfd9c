package ru.syvevo.rbforecasts.extensions

import kotlinx.coroutines.flow.MutableSharedFlow
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UiError

/**
 * The repeat count a request is made with when it is retried after this error: 2 after the server
 * and connection errors that the error dialog offers to retry, 0 after any other. A count above 0
 * also marks the request as a retry for emitIfRetry.
 */
fun ExceptionType.getRepeatCount(): Long = when (this) {
    ExceptionType.SERVER_ERROR, ExceptionType.INTERNET_ERROR -> 2L
    else -> 0L
}

@JvmName("repeatCountOf")
fun getRepeatCount(exceptionType: ExceptionType): Long = exceptionType.getRepeatCount()

/**
 * A request made with a repeat count above 0 is a retry after an error; once it succeeds, this
 * emits an error marked fixed, which closes the error dialog.
 */
suspend fun MutableSharedFlow<UiError>.emitIfRetry(repeatCount: Long) {
    if (repeatCount > 0) emit(UiError(isErrorFixed = true))
}

@JvmName("emitIfRetryTo")
suspend fun emitIfRetry(apiException: MutableSharedFlow<UiError>, repeatCount: Long) =
    apiException.emitIfRetry(repeatCount)
