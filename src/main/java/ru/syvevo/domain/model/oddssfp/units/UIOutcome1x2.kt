/*
 * Holds one named market with three UIOutcomeInfo entries, w1, x and w2, plus an isEmpty flag.
 */
package ru.syvevo.domain.model.oddssfp.units

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIOutcome1x2(
    override val id: Int,
    val name: String,
    val w1: UIOutcomeInfo,
    val x: UIOutcomeInfo,
    val w2: UIOutcomeInfo,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
