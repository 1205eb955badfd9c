/*
 * ApiException variant whose error code is a String, unlike the Int code in MobApiException.
 */
package ru.syvevo.domain.model.errorhandler

class RestApiException(
    val code: String,
    message: String?
): ApiException(message)
