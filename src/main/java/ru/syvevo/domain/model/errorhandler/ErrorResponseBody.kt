/*
 * Holds the fields of an error response: a numeric code, two messages and a non-null payload of
 * any type.
 */
package ru.syvevo.domain.model.errorhandler

data class ErrorResponseBody(
    val code: Int,
    val message: String,
    val internalMessage: String,
    val data: Any
)
