/*
 * Wraps one DetailBonus in a single non-null data field.
 */
package ru.syvevo.entities.responce.bonuses

data class BonusResponce (
    val data: DetailBonus
)
