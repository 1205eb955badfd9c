/*
 * Groups a user's betting statistics, such as place, ROI, profit and won, lost and returned
 * percentages, with odds and the bets themselves.
 */
package ru.syvevo.domain.model.auth

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.bet.UIOddsModel

data class UIUserStatisticModel(
    val userId: Long,
    val place: String,
    val roi: Double,
    val betsCount: Int,
    val profit: Int,
    val betsWonPercent: Double,
    val betsLostPercent: Int,
    val betsReturnPercent: Int,
    val odds: UIOddsModel,
    val bets: List<UIBetModel>,
)
