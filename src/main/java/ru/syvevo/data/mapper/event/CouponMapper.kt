/*
 * Assembles a coupon's UI model from a coupon response. The bookmaker, the event and the event
 * odds go to their own mappers, and the scalar fields are copied with null defaults.
 * CouponNewMapper builds the same result type from the other response format.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.CouponResponse

@Single
class CouponMapper(
    private val bookmakerMapper: BookmakerMapper,
    private val eventMapper: EventMapper,
    private val eventOddsMapper: EventOddsMapper
) : Mapper<CouponResponse?, UICouponModel> {
    override fun transform(data: CouponResponse?): UICouponModel {
        return UICouponModel(
            title = data?.title.orEmpty(),
            odds = data?.odds.orDefault(),
            bookmaker = bookmakerMapper.transform(data = data?.bookmaker),
            isVoted = data?.isVoted.orDefault(),
            votesPercent = data?.votesPercent.orDefault(),
            bet = data?.bet.orEmpty(),
            statusId = data?.statusId.orDefault(),
            event = eventMapper.transform(data = data?.event),
            eventOdds = eventOddsMapper.transform(data = data?.eventOdds),
            ampEventId = data?.ampEventId.orDefault(),
        )
    }
}
