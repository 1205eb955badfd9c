/*
 * Pairs a nomination's text with its uri in a data class.
 */
package ru.syvevo.domain.model.bookmaker

data class UINominations(
    val nomination: String,
    val uri: String
)
