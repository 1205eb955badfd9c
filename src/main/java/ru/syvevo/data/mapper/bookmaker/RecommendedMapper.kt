package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.RecommendedBkResponse

@Single
class RecommendedMapper(private val bonusMapper: BonusMapper) : Mapper<RecommendedBkResponse, UIRecommendedBkModel> {
    override fun transform(data: RecommendedBkResponse?): UIRecommendedBkModel {
        return UIRecommendedBkModel(
            id = data?.id.orDefault(),
            bonus = bonusMapper.transform(data?.bonus!!),
            title = data.companyName,
            logo = data.logo.orEmpty(),
            logoWhite = data.logoWhite.orEmpty(),
            uri = data.uri.orEmpty(),
            rating = data.rating.orDefault(),
            feedbacks = data.feedbacksCount.orDefault(),
            pros = data.pros,
            reliability = data.reliability,
            color = data.color
        )
    }
}
