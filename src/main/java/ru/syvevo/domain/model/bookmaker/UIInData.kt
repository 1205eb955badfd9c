/*
 * Wraps one Int minimum amount in a data class.
 */
package ru.syvevo.domain.model.bookmaker

data class UIInData(
    val min: Int
)
