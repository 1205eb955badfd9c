/*
 * Pairs a Long bookmaker id with a login string.
 */
package ru.syvevo.domain.model.bookmaker

data class UiBookmakerLogin(
    val bookmakerId: Long,
    val login: String
)
