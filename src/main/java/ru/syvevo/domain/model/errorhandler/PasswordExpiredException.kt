/*
 * ApiException variant that carries request, confirmation and reset token strings alongside the
 * message.
 */
package ru.syvevo.domain.model.errorhandler

class PasswordExpiredException (
    val requestId: String,
    val confirmationId: String,
    val passwordResetToken: String,
    message: String?
): ApiException(message)
