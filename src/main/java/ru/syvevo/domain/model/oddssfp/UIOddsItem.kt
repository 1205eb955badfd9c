package ru.syvevo.domain.model.oddssfp

import ru.syvevo.domain.model.oddssfp.units.UIOutcome1x2
import ru.syvevo.domain.model.oddssfp.units.UIOutcomeDoubleChance
import ru.syvevo.domain.model.oddssfp.units.handicap.UIOutcomeHandicap
import ru.syvevo.domain.model.oddssfp.units.score.UIOutcomeScore
import ru.syvevo.domain.model.oddssfp.units.total.UIOutcomeTotal
import ru.syvevo.domain.model.oddssfp.units.totaleven.UIOutcomeTotalEven

/**
 * @param uiOutcome1x2 - 1x2 outcomes
 * @param uiOutcomeDoubleChance - double chance outcomes
 * @param uiOutcomeHandicap - handicap outcomes
 * @param uiOutcomeTotal - outcomes total
 * @param uiOutcomeIndividualTotal1 - individual total first outcomes
 * @param uiOutcomeIndividualTotal2 - individual total second outcomes
 * @param uiOutcomeScore - score outcomes
 * @param uiOutcomeScore1 - score first outcomes
 * @param uiOutcomeScore2 - score second outcomes
 * @param uiOutcomeTotalEven - total even outcomes
 * @param hasTv - TV available
 */
data class UIOddsItem(
    val gameId: Int?,
    val sportradarId: Int?,
    val contentMergerId: Int?,
    val uiOutcomeItems: List<UIOutcomeItem>,
    val uiOutcome1x2: UIOutcome1x2,
    val uiOutcomeDoubleChance: UIOutcomeDoubleChance,
    val uiOutcomeHandicap: UIOutcomeHandicap,
    val uiOutcomeTotal: UIOutcomeTotal,
    val uiOutcomeIndividualTotal1: UIOutcomeTotal,
    val uiOutcomeIndividualTotal2: UIOutcomeTotal,
    val uiOutcomeScore: UIOutcomeScore,
    val uiOutcomeScore1: UIOutcomeScore,
    val uiOutcomeScore2: UIOutcomeScore,
    val uiOutcomeTotalEven: UIOutcomeTotalEven,
    val hasTv: Int?
){
    /**
     * True only when all ten grouped outcome fields report isEmpty; uiOutcomeItems, the ids and
     * hasTv are not checked, so an item with a non-empty uiOutcomeItems list can still count as
     * empty. The chain stops at the first non-empty group. A new outcome field added to the
     * constructor must also be added here, or items holding only that outcome will be treated as
     * empty.
     */
    fun isOutcomesEmpty(): Boolean =
        uiOutcome1x2.isEmpty &&
                uiOutcomeDoubleChance.isEmpty &&
                uiOutcomeHandicap.isEmpty &&
                uiOutcomeTotal.isEmpty &&
                uiOutcomeIndividualTotal1.isEmpty &&
                uiOutcomeIndividualTotal2.isEmpty &&
                uiOutcomeScore.isEmpty &&
                uiOutcomeScore1.isEmpty &&
                uiOutcomeScore2.isEmpty &&
                uiOutcomeTotalEven.isEmpty
}
