/*
 * Assembles the coupon UI model from the newer response type. It matches CouponMapper field for
 * field, except that the event goes through EventNewMapper, so both formats reach the UI as one
 * model.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.data.model.new_forecast.CouponResponseNew
import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.utils.orDefault

@Single
class CouponNewMapper(
    private val bookmakerMapper: BookmakerMapper,
    private val eventNewMapper: EventNewMapper,
    private val eventOddsMapper: EventOddsMapper
) : Mapper<CouponResponseNew?, UICouponModel> {
    override fun transform(data: CouponResponseNew?): UICouponModel {
        return UICouponModel(
            title = data?.title.orEmpty(),
            odds = data?.odds.orDefault(),
            bookmaker = bookmakerMapper.transform(data = data?.bookmaker),
            isVoted = data?.isVoted.orDefault(),
            votesPercent = data?.votesPercent.orDefault(),
            bet = data?.bet.orEmpty(),
            statusId = data?.statusId.orDefault(),
            event = eventNewMapper.transform(data = data?.event),
            eventOdds = eventOddsMapper.transform(data = data?.eventOdds),
            ampEventId = data?.ampEventId.orDefault(),
        )
    }
}
