/*
 * Assembles a UIBetModel from a BetResponse that may be null. It combines scalar fields with the
 * results of four nested mappers: one for the bookmaker, one for each event, one for the votes and
 * one for each coupon. Every read uses a safe call, so a null response still produces a complete
 * model.
 */
package ru.syvevo.data.mapper.bet

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.event.CouponMapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.BetResponse

@Single
class BetMapper(
    private val bookmakerMapper: BookmakerMapper,
    private val betEventMapper: BetEventMapper,
    private val betVoteMapper: BetVoteMapper,
    private val couponMapper: CouponMapper,
): Mapper<BetResponse?, UIBetModel> {

    override fun transform(data: BetResponse?): UIBetModel {
        return data.run {
            // bookmaker and votes are passed to their mappers even when they are null, and
            // BetVoteMapper then returns fallback values. A missing events or coupons list becomes
            // an empty list; a present list keeps its order.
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
                coupons = this?.coupons?.map { couponMapper.transform(it) }.orEmpty(),
            )
        }
    }
}
