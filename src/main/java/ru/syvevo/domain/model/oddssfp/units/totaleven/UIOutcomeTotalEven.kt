/*
 * Holds a named even-total outcome and its rows; isEmpty is passed in independently of table.
 */
package ru.syvevo.domain.model.oddssfp.units.totaleven

import ru.syvevo.domain.model.DiffUtilModel

data class UIOutcomeTotalEven(
    override val id: Int,
    val name: String,
    val table: List<UIRowTotalEven>,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
