package ru.syvevo.data.mapper.bookmaker

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.RecommendedBkResponse
import ru.syvevo.data.mapper.bonus.getRating
import ru.syvevo.domain.model.bonus.UIBonusBookmakerModel
import ru.syvevo.domain.model.bonus.UIBonusButtonModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBonusTypeModel
import ru.syvevo.entities.response.bonus.BonusTypeResponse
import ru.syvevo.entities.response.bookmaker.RecommendedBkResponseNew

/**
 * Maps the older recommended-bookmaker response, delegating the bonus to BonusMapper.
 */
@Single
class RecommendedMapper(private val bonusMapper: BonusMapper) : Mapper<RecommendedBkResponse?, UIRecommendedBkModel> {
    override fun transform(data: RecommendedBkResponse?): UIRecommendedBkModel {
        return UIRecommendedBkModel(
            id = data?.id.orDefault(),
            bonus = bonusMapper.transform(data?.bonus),
            companyName = data?.companyName.orEmpty(),
            logo = data?.logo.orEmpty(),
            logoWhite = data?.logoWhite.orEmpty(),
            uri = data?.uri.orEmpty(),
            rating = data?.rating.orDefault(),
            feedbacksCount = data?.feedbacksCount.orDefault(),
            pros = data?.pros,
            reliability = data?.reliability,
            color = data?.color
        )
    }
}

/**
 * Builds the same UI model from the newer response shape, filling every nested bonus and bookmaker
 * model by position with many fixed placeholders. Because all arguments are positional, each one
 * must stay in the constructor's order.
 */
fun RecommendedBkResponseNew.toUIRecommendedBkModel(): UIRecommendedBkModel {
    val bonus = this.bonus
    val recommendedBookmaker = bonus?.recommendedBookmaker

    // Any exception while converting the user rating to Double falls back to 0.0, so a malformed
    // rating never stops the mapping.
    val bookmakerUserRating = try { this.userRating.orDefault().toDouble() } catch(
        e: Exception
    ) { 0.0 }

    return UIRecommendedBkModel(
        this.id.orDefault(),
        this.companyName ?: "",
        if (this.logoWhite.contains("http"))
            this.logoWhite
        else
            "https://rating-portal.example${this.logoWhite}",
        if (this.logoWhite.contains("http"))
            this.logoWhite
        else
            "https://rating-portal.example${this.logoWhite}",
        UIBonusModel(
            bonus?.id.orDefault(),
            bonus?.title.orEmpty(),
            bonus?.uri ?: "",
            bonus?.types?.filterNotNull()?.map { UIBonusTypeModel(it.id.orDefault(), it.title ?: "", it.uri ?: "", "") } ?: listOf(),
            UIBonusBookmakerModel(
                recommendedBookmaker?.id.orDefault(),
                recommendedBookmaker?.title.orEmpty(),
                0,
                recommendedBookmaker?.logo.orEmpty(),
                recommendedBookmaker?.logoWhite.orEmpty(),
                recommendedBookmaker?.uri.orEmpty(),
                recommendedBookmaker?.recommendedLegalBookmakerDto?.rbRating.orDefault().toInt(),
                bookmakerUserRating
            ),
            UIBonusButtonModel(
                uri = bonus?.button?.uri ?: "",
                text = bonus?.button?.text ?: "",
                promoText = bonus?.button?.promoText ?: ""
            ),
            bonus?.isExclusive.orDefault(),
            0L,
            bonus?.endsOn.orDefault(),
            "",
            "",
            "",
            0L,
            bonus?.sizeText.orEmpty(),
            "",
            bonus?.promoCode.orEmpty(),
            "",
            bonus?.noDeposit.orDefault(),
            getRating(
                types = bonus
                    ?.types?.filterNotNull()
                    ?.map { BonusTypeResponse(it.id.orDefault(), it.title.orEmpty(), it.uri.orEmpty(), null)  }
                    ?: listOf(),
                noDeposit =bonus?.noDeposit.orDefault(),
                isExcludes = bonus?.isExclusive.orDefault(),
                likes = bonus?.likes?.likes.orDefault(),
                dislikes = bonus?.likes?.dislikes.orDefault()
            )
        ),
        bonus?.uri ?: "",
        this.userRating,
        recommendedBookmaker?.recommendedLegalBookmakerDto?.rbRating.orDefault(),
        0,
        listOf(),
        ""
    )
}
