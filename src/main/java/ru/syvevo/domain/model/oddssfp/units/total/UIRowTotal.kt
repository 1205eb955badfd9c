/*
 * One total row pairing two outcome infos with an optional parameter value that may be null.
 */
package ru.syvevo.domain.model.oddssfp.units.total

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIRowTotal(
    override val id: Long,
    val first: UIOutcomeInfo,
    val second: UIOutcomeInfo,
    val outcomeParamValue: String?
) : DiffUtilModel<Long>()
