/*
 * Holds one event coupon as a Parcelable; UIEventModel keeps a list of these in eventCoupons.
 */
package ru.syvevo.domain.model.event

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.model.oddsEvent.UIEventOddsModel

/**
 * Only bet and statusId are mutable; isSelected defaults to false.
 */
@Parcelize
data class UIEventCouponModel(
    val title: String,
    val odds: Double,
    val odds1: Double,
    val bookmaker: UIBookmakerModel,
    val isVoted: Boolean,
    val votesPercent: Int,
    val isSelected: Boolean = false,
    var bet: String,
    var statusId: Int,
    val eventOdds: UIEventOddsModel,
) : Parcelable
