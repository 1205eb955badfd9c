/*
 * One even-total row holding two outcome infos; unlike the total row, it carries no parameter
 * value.
 */
package ru.syvevo.domain.model.oddssfp.units.totaleven

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIRowTotalEven(
    override val id: Long,
    val first: UIOutcomeInfo,
    val second: UIOutcomeInfo
) : DiffUtilModel<Long>()
