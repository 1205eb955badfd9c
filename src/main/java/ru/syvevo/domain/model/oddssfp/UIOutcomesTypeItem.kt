/*
 * Holds an outcome type's id and name along with its market type id.
 */
package ru.syvevo.domain.model.oddssfp

data class UIOutcomesTypeItem(
    val id:           Int,
    val name:         String,
    val marketTypeId: Int,
)
