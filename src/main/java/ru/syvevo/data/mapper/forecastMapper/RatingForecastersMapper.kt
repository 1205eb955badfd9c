/*
 * Maps one entry of the forecaster rating response into a UI rating model, field by field under
 * the same names. Koin keeps one instance, and the mapper accepts a null entry.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.RatingForecastersDataResponse

@Single
class RatingForecastersMapper : Mapper<RatingForecastersDataResponse?, UIRatingForecastersModel> {
    /**
     * Every string falls back to empty and every number or flag falls back to orDefault, so a null
     * entry gives a model of blanks and defaults instead of failing. Values such as roi, winRate
     * and avgFactor are passed through as sent rather than recomputed from the counts. Here avatar
     * stays a plain string instead of a UIAvatarModel.
     */
    override fun transform(data: RatingForecastersDataResponse?): UIRatingForecastersModel {
        return UIRatingForecastersModel(
            id = data?.id.orDefault(),
            firstName = data?.firstName.orEmpty(),
            lastName = data?.lastName.orEmpty(),
            initials = data?.initials.orEmpty(),
            uri = data?.uri.orEmpty(),
            isHandicapper = data?.isHandicapper.orDefault(),
            position = data?.position.orDefault(),
            avatar = data?.avatar.orEmpty(),
            profit = data?.profit.orDefault(),
            avgFactor = data?.avgFactor.orDefault(),
            winCount = data?.winCount.orDefault(),
            lossCount = data?.lossCount.orDefault(),
            refundCount = data?.refundCount.orDefault(),
            totalCount = data?.totalCount.orDefault(),
            roi = data?.roi.orDefault(),
            winRate = data?.winRate.orDefault(),
            win = data?.win.orDefault(),
            loss = data?.loss.orDefault(),
            refund = data?.refund.orDefault(),
        )
    }
}
