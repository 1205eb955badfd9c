/*
 * Carries a single success flag as a plain data class.
 */
package ru.syvevo.domain.model.auth

data class UIIsSuccessModel(
    val success: Boolean
)
