/*
 * Sealed base for data-layer failures; its subclasses are limited to this package and module.
 */
package ru.syvevo.domain.model.errorhandler

sealed class DataException(message: String?): Throwable(message)
