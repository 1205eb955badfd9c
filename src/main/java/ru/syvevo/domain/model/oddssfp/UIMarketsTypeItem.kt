/*
 * Holds an id and a display name for a market type.
 */
package ru.syvevo.domain.model.oddssfp

data class UIMarketsTypeItem(
    val id: Int,
    val name: String
)
