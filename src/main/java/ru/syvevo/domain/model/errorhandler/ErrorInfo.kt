/*
 * Pairs an error category with the screen area it came from; both are Parcelable enums.
 */
package ru.syvevo.domain.model.errorhandler

data class ErrorInfo(
    val exceptionType: ExceptionType,
    val from: UIErrorTypeDestination
)
