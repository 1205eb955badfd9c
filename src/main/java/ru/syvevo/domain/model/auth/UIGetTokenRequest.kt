/*
 * Pairs a phone with its code, unvalidated and not Parcelable.
 */
package ru.syvevo.domain.model.auth

data class UIGetTokenRequest(
    val phone: String,
    val code: String
)
