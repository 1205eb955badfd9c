/*
 * Groups a named list of UIRowHandicap rows with an isEmpty flag, keyed by an Int id.
 */
package ru.syvevo.domain.model.oddssfp.units.handicap

import ru.syvevo.domain.model.DiffUtilModel

data class UIOutcomeHandicap(
    override val id: Int,
    val name: String,
    val table: List<UIRowHandicap>,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
