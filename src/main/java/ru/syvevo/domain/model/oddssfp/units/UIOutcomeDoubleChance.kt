/*
 * Holds one named market with three UIOutcomeInfo entries, dc1x, dc12 and dc2x, plus an isEmpty
 * flag.
 */
package ru.syvevo.domain.model.oddssfp.units

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIOutcomeDoubleChance(
    override val id: Int,
    val name: String,
    val dc1x: UIOutcomeInfo,
    val dc12: UIOutcomeInfo,
    val dc2x: UIOutcomeInfo,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
