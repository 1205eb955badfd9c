/*
 * Builds the UI bonus model from a BonusResponseNew. It passes the nested bookmaker, types and
 * button to the New mappers, which Koin injects as singletons. Ids are converted to Long after the
 * orDefault fallback.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonus.bonusnew.BonusResponseNew

@Single
class BonusMapperNew(
    private val bonusBookmakerMapper: BonusBookmakerMapperNew,
    private val bonusTypeMapper: BonusTypeMapperNew,
    private val bonusButtonMapper: BonusButtonMapperNew,
) : Mapper<BonusResponseNew?, UIBonusModel> {
    override fun transform(data: BonusResponseNew?): UIBonusModel {
        // Unlike BonusMapper, this mapper does not compute a rating: rating is always 0.0 and
        // company is always empty. size, currency, promoCode and content are not passed, so they
        // take whatever defaults UIBonusModel declares.
        return UIBonusModel(
            id = data?.id.orDefault().toLong(),
            title = data?.title ?: "",
            uri = data?.uri ?: "",
            types = data?.types?.map { bonusTypeMapper.transform(it) } ?: emptyList(),
            bookmaker = bonusBookmakerMapper.transform(data?.bookmaker),
            button = bonusButtonMapper.transform(data?.button),
            exclusive = data?.isExclusive.orDefault(),
            publishedAt = data?.publishedAt.orDefault(),
            endsOn = data?.endsOn.orDefault(),
            thumbnail = data?.thumbnail ?: "",
            timeLeftText = data?.timeLeftText ?: "",
            company = "",
            sizeText = data?.sizeText ?: "",
            noDeposit = data?.noDeposit.orDefault(),
            rating = 0.0
        )
    }
}
