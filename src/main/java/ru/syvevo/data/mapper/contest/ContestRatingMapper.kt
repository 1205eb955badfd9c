/*
 * Converts one entry of a contest forecaster rating into the general forecaster rating UI model.
 * Only author identity, position, win and total counts, predictions and points come from the
 * response. The betting statistics are fixed at zero, every entry is marked as a handicapper in
 * the subscribe state, and the paging fields are left null.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.ForecasterRatingContestResponse

/**
 * Stateless Koin single shared by all callers.
 */
@Single
class ContestRatingMapper : Mapper<ForecasterRatingContestResponse, UIRatingForecastersModel> {

    /**
     * If the author is absent, the id is defaulted and the names, initials, uri and avatar become
     * empty. The avatar uses the thumbnail uri.
     */
    override fun transform(data: ForecasterRatingContestResponse) = UIRatingForecastersModel(
        id = data.author?.id?.toInt().orDefault(),
        position = data.position,
        firstName = data.author?.firstName.orEmpty(),
        lastName = data.author?.lastName.orEmpty(),
        initials = data.author?.initials.orEmpty(),
        isHandicapper = true,
        uri = data.author?.uri.orEmpty(),
        avatar = data.author?.avatar?.thumbnailUri.orEmpty(),
        profit = 0.0,
        avgFactor = 0.0,
        winCount = data.totalWins.orDefault(),
        lossCount = 0,
        refundCount = 0,
        totalCount = data.totalCount.orDefault(),
        roi = 0.0,
        winRate = 0.0,
        win = 0.0,
        loss = 0.0,
        refund = 0.0,
        openStatistics = false,
        subscriptionState = SubscriptionState.SUBSCRIBE,
        hasMore = null,
        total = null,
        isCurrentUser = null,
        totalPredictions = data.totalPredictions,
        totalPoints = data.totalPoints
    )

}
