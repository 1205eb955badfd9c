/*
 * Wraps one integer rating in an immutable data class.
 */
package ru.syvevo.entities.responce.bonuses

data class Characteristics(
    val rating: Int
)
