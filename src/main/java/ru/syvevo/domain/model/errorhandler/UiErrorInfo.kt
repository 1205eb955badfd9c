package ru.syvevo.domain.model.errorhandler

/**
 * UiErrorInfo is Model for ErrorInfo for UiError.kt
 */
data class UiErrorInfo(
    val code: Int? = null,
    val message: String? = null,
    val type: String? = null,
    val from: UIErrorTypeDestination = UIErrorTypeDestination.DEFAULT
)
