/*
 * Value holder pairing a bookmaker type's id with its name and logo.
 */
package ru.syvevo.domain.model.bookmaker

data class BookmakerType(
    val id: Int,
    val name: String,
    val logo: String
)
