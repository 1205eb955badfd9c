/*
 * Produces the same UIBetModel as BetMapper, but from BetResponseNew, so both response shapes
 * reach the UI as one model. It reuses BookmakerMapper, BetEventMapper and BetVoteMapper. Apart
 * from the input type, the only difference is that coupons are converted with CouponNewMapper.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.event.CouponNewMapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.model.new_forecast.BetResponseNew
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.utils.orDefault

@Single
class BetNewMapper(
    private val bookmakerMapper: BookmakerMapper,
    private val betEventMapper: BetEventMapper,
    private val betVoteMapper: BetVoteMapper,
    private val couponNewMapper: CouponNewMapper,
) : Mapper<BetResponseNew?, UIBetModel> {

    override fun transform(data: BetResponseNew?): UIBetModel {
        return data.run {
            // A null response gives empty strings and empty events and coupons lists. The ids,
            // type, status and total odds get orDefault fallbacks, and bookmaker and votes still
            // go through their mappers as null.
            UIBetModel(
                id = this?.eeid.orDefault(),
                type = this?.type.orDefault(),
                betStatusId = this?.betStatusId.orDefault(),
                forecastId = this?.forecastId.orDefault(),
                bookmaker = bookmakerMapper.transform(this?.bookmaker),
                events = this?.events?.map { betEventMapper.transform(it) }.orEmpty(),
                votes = betVoteMapper.transform(this?.votes),
                oddsTotal = this?.oddsTotal.orDefault(),
                uri = this?.uri.orEmpty(),
                referralUri = this?.referralUri.orEmpty(),
                coupons = this?.coupons?.map { couponNewMapper.transform(it) }.orEmpty(),
            )
        }
    }
}
