/*
 * Holds a named score outcome and its rows; callers set isEmpty, which table does not determine.
 */
package ru.syvevo.domain.model.oddssfp.units.score

import ru.syvevo.domain.model.DiffUtilModel

data class UIOutcomeScore(
    override val id: Int,
    val name: String,
    val table: List<UIRowScore>,
    val isEmpty: Boolean
) : DiffUtilModel<Int>()
