/*
 * Converts a nullable coupon response into the UI coupon model. Each field is read with a
 * null-safe call, so a null response or a missing field falls back to orEmpty or orDefault instead
 * of failing. The bookmaker and event odds values, which may be null, are passed to their own
 * injected mappers.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.domain.model.event.UIEventCouponModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.CouponResponse

@Single
class EventCouponMapper(
    private val bookmakerMapper: BookmakerMapper,
    private val eventOddsMapper: EventOddsMapper
) : Mapper<CouponResponse?, UIEventCouponModel> {
    override fun transform(data: CouponResponse?): UIEventCouponModel {
        return UIEventCouponModel(
            title = data?.title.orEmpty(),
            odds = data?.odds.orDefault(),
            odds1 = 0.0,
            bookmaker = bookmakerMapper.transform(data?.bookmaker),
            isVoted = data?.isVoted.orDefault(),
            votesPercent = data?.votesPercent.orDefault(),
            bet = data?.bet.orEmpty(),
            statusId = data?.statusId.orDefault(),
            eventOdds = eventOddsMapper.transform(data?.eventOdds)
        )
    }
}
