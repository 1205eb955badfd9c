/*
 * One table row pairing two UIOutcomeInfo values; unlike UIOutcomeHandicap, its id is a Long.
 */
package ru.syvevo.domain.model.oddssfp.units.handicap

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo

data class UIRowHandicap(
    override val id: Long,
    val first: UIOutcomeInfo,
    val second: UIOutcomeInfo
) : DiffUtilModel<Long>()
