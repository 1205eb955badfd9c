package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.ForecasterRatingContestResponse

@Single
class ContestRatingMapper : Mapper<ForecasterRatingContestResponse, UIRatingForecastersModel> {

    /**
     * The author fields are mapped as they stand: lastName fills nickname, initials fill guid and
     * uri fills guidAvatar. Figures with no source in the response are fixed zeros. status is
     * always true and type is always SUBSCRIBE.
     */
    override fun transform(data: ForecasterRatingContestResponse) = UIRatingForecastersModel(
        amplua = data.author?.id?.toInt().orDefault(),
        placeInRating = data.position,
        name = data.author?.firstName.orEmpty(),
        nickname = data.author?.lastName.orEmpty(),
        guid = data.author?.initials.orEmpty(),
        status = true,
        guidAvatar = data.author?.uri.orEmpty(),
        avatarSmall = data.author?.avatar?.thumbnailUri.orEmpty(),
        percentRoi = 0.0,
        percentWonPredict = 0.0,
        wonPredict = data.totalWins.orDefault(),
        wonPredictStreak = 0,
        longRatingPlace = 0,
        allPredict = data.totalCount.orDefault(),
        sumCoef = 0.0,
        maxCoef = 0.0,
        averageRoi = 0.0,
        countLinesMonth = 0.0,
        countLinesSubs = 0.0,
        newPredictions = false,
        type = SubscriptionState.SUBSCRIBE,
        mobile = null,
        email = null,
        statsLine = null,
        totalPredictions = data.totalPredictions,
        pointsWithError = data.totalPoints
    )

}
