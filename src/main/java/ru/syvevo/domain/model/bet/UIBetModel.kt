/*
 * Holds one bet for display: its bookmaker, event list, vote counts, total odds, two links and
 * coupons, with the Int id overridden from DiffUtilModel.
 */
package ru.syvevo.domain.model.bet

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel

data class UIBetModel(
    override val id: Int,
    var type: Int,
    var betStatusId: Int,
    var forecastId: Int,
    var bookmaker: UIBookmakerModel,
    var events: List<UIBetEventModel>,
    var votes: UIBetVoteModel,
    var oddsTotal: Double,
    var uri: String,
    var referralUri: String,
    var coupons: List<UICouponModel>
):DiffUtilModel<Int>()
