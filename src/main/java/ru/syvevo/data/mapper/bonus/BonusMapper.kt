/*
 * Assembles the full UI bonus model from a BonusResponse. It hands the bookmaker, the types and
 * the button to their own mappers, which Koin injects as singletons. It computes the rating with
 * getRating. Scalar fields fall back to empty strings or orDefault values, so a null response
 * still produces a complete model.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.BonusResponse

@Single
class BonusMapper(
    private val bonusBookmakerMapper: BonusBookmakerMapper,
    private val bonusTypeMapper: BonusTypeMapper,
    private val bonusButtonMapper: BonusButtonMapper,
) : Mapper<BonusResponse?, UIBonusModel> {
    override fun transform(data: BonusResponse?): UIBonusModel {
        val allBonus = data?.id.orDefault()
        val noDeposit = data?.noDeposit.orDefault()
        val isExbusive = data?.isExclusive.orDefault()
        val likes = data?.likes?.likes.orDefault()
        val dislikes = data?.likes?.dislikes.orDefault()
        // The rating is computed from the raw response types, whose ids getRating matches, before
        // those types are mapped. A null types list becomes an empty list and so adds nothing for
        // types.
        val types = data?.types.orEmpty()
        val rating = getRating(types, noDeposit, isExbusive, likes, dislikes)
        // A null types list maps to an empty list rather than null. Otherwise each element goes
        // through BonusTypeMapper in order.
        val mappedTypes = data?.types?.map(bonusTypeMapper::transform).orEmpty()
        return UIBonusModel(
            id = allBonus,
            title = data?.title ?: "",
            uri = data?.uri ?: "",
            types = mappedTypes,
            bookmaker = bonusBookmakerMapper.transform(data?.bookmaker),
            button = bonusButtonMapper.transform(data?.button),
            exclusive = data?.isExclusive.orDefault(),
            publishedAt = data?.publishedAt.orDefault(),
            endsOn = data?.endsOn.orDefault(),
            thumbnail = data?.thumbnail ?: "",
            timeLeftText = data?.timeLeftText ?: "",
            company = data?.company ?: "",
            size = data?.size.orDefault(),
            sizeText = data?.sizeText ?: "",
            currency = data?.currency ?: "",
            promoCode = data?.promoCode ?: "",
            content = data?.content ?: "",
            noDeposit = data?.noDeposit.orDefault(),
            rating = rating
        )
    }
}
