/*
 * Pairs an integer bonus size with its currency, held as topBonus in the app model.
 */
package ru.syvevo.domain.model.apps

data class UITopBonusModel(
    val size: Int,
    val currency: String,
)
