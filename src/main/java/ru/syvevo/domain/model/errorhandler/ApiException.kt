/*
 * Sealed base for API failures with an optional message; its subclasses must live in this package
 * and module.
 */
package ru.syvevo.domain.model.errorhandler

sealed class ApiException(message: String?): Throwable(message)
