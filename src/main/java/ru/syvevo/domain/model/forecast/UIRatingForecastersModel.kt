/*
 * Holds one forecaster's rating entry as a data class, so equals, hashCode and copy are built from
 * every constructor field, while id stays mutable and overrides a member of DiffUtilModel<Int>.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState

/**
 * Callers may leave out the last eight parameters: statistics start closed, subscription starts as
 * UNSUBSCRIBE, and the six nullable fields stay null unless they are passed, so readers of those
 * fields must handle null.
 */
data class UIRatingForecastersModel(
    override var id: Int,
    val position: Int,
    val firstName: String,
    val lastName: String,
    val initials: String,
    val isHandicapper: Boolean,
    val uri: String,
    val avatar: String,
    val profit: Double,
    val avgFactor: Double,
    val winCount: Int,
    val lossCount: Int,
    val refundCount: Int,
    val totalCount: Int,
    val roi: Double,
    val winRate: Double,
    val win: Double,
    val loss: Double,
    val refund: Double,
    val openStatistics: Boolean = false,
    val subscriptionState: SubscriptionState = SubscriptionState.UNSUBSCRIBE,

    val hasMore: Boolean? = null,
    val total: Int? = null,
    val isCurrentUser: Boolean? = null,
    val totalPredictions: Int? = null,
    val totalPoints: Int? = null,
    val contestType: Int? = null
) : DiffUtilModel<Int>()
