/*
 * One score row pairing two outcome infos under a Long id, unlike the parent's Int id.
 */
package ru.syvevo.domain.model.oddssfp.units.score

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIRowScore(
    override val id: Long,
    val first: UIOutcomeInfo,
    val second: UIOutcomeInfo,
) : DiffUtilModel<Long>()
