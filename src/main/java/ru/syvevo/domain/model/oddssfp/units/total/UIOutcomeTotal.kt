/*
 * Holds a named total outcome and its rows; isEmpty comes from the caller, not from table.
 */
package ru.syvevo.domain.model.oddssfp.units.total

import ru.syvevo.domain.model.DiffUtilModel

data class UIOutcomeTotal(
    override val id: Int,
    val name: String,
    val table: List<UIRowTotal>,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
