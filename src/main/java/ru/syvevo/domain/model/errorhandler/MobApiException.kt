/*
 * ApiException variant that adds an integer error code to the message.
 */
package ru.syvevo.domain.model.errorhandler

class MobApiException(
    val code: Int,
    message: String?
): ApiException(message)
