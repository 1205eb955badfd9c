package ru.syvevo.domain.model.errorhandler

/**
 * UiError is Model for Error for representing error handling logic in UI
 */
data class UiError(
    val errorInfo: UiErrorInfo = UiErrorInfo(),
    val isErrorFixed: Boolean = false,
    val exceptionType: ExceptionType = ExceptionType.ANOTHER,
    val onRestart: (ExceptionType) -> Unit = { }
)
