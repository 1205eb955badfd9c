/*
 * Converts one betting outcome, which may be null, into a coupon model: the outcome text becomes
 * the title, the coefficient becomes the odds, and the bookmaker goes through the bookmaker
 * mapper.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.forecastMapper.NewBookmakerMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.domain.model.event.UIEventCouponModel
import ru.syvevo.domain.model.oddsEvent.UIEventOddsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.outcome.Outcome

@Single
class NewEventCouponMapper(
    private val bookmakerMapper: NewBookmakerMapper,
    private val eventOddsMapper: EventOddsMapper,
): Mapper<Outcome?, UIEventCouponModel> {

    override fun transform(data: Outcome?): UIEventCouponModel {
        // Voting, bet, status and the unnamed third value start at zero, false or empty, and
        // eventOdds is an empty placeholder, so none of these reflect the response.
        return UIEventCouponModel(
            title = data?.outcome ?: "",
            odds = data?.coefficient.orDefault(),
            0.0,
            bookmaker = bookmakerMapper.transform(data?.bookmaker),
            isVoted = false,
            votesPercent = 0,
            bet = "",
            statusId = 0,
            eventOdds = UIEventOddsModel("", 0L, 0, ""),
        )
    }

}
