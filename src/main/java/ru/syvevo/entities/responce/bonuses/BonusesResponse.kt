/*
 * Wraps a list of BookmakerBonus entries in a single data field.
 */
package ru.syvevo.entities.responce.bonuses

data class BonusesResponse (
    val data: List<BookmakerBonus>
)
