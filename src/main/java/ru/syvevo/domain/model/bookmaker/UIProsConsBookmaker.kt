/*
 * Groups two string lists, pros and cons, into one comparable value.
 */
package ru.syvevo.domain.model.bookmaker

data class UIProsConsBookmaker(
    val pros: List<String>,
    val cons: List<String>
)
