/*
 * Produces the same UI event model as EventMapper, but from the EventResponseNew shape, so callers
 * get one model type from either source. Most fields are read null-safely with the same fallbacks,
 * and the difference lies in how participants are mapped. Tournament and coupon mapping reuse the
 * same kinds of injected mappers.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.model.new_forecast.EventResponseNew
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.model.event.UIStadium
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.matches.UISeason
import ru.syvevo.domain.utils.orDefault

@Single
class EventNewMapper(
    private val tournamentMapper: TournamentMapper,
    private val participantNewMapper: ParticipantNewMapper,
    private val eventCouponMapper: EventCouponMapper,
) : Mapper<EventResponseNew?, UIEventModel> {
    override fun transform(data: EventResponseNew?): UIEventModel {
        return UIEventModel(
            id = data?.id.orDefault(),
            attachment = data?.attachment.orEmpty(),
            eventTitle =  data?.eventTitle.orEmpty(),
            eventSlug = data?.eventSlug.orEmpty(),
            eventDate = data?.eventDate.orDefault(),
            eventEeid = data?.eventEeid.orDefault(),
            bonus = UIBonusModel(),
            tournament = tournamentMapper.transform(data?.tournamentResponse),
            participants = participantNewMapper.transform(data?.participants),
            eventCoupons = data?.coupons?.map { eventCouponMapper.transform(it) }.orEmpty(),
            eventResult = data?.eventResult.orEmpty(),
            eventSportEeid = data?.eventSportEeid.orDefault(),
            isTopEvent = data?.isTopEvent.orDefault(),
            isEventOfDay = data?.isEventOfDay.orDefault(),
            forecastCount = data?.forecastCount.orDefault(),
            uri = data?.uri.orEmpty(),
            newStatus = UIStatus.NONE,
            minute = "",
            minuteExtra = "",
            lineups = UILineups(),
            stats = UIStats(),
            lastMatches = UILastMatches(),
            table = UITournamentTables(),
            stadium = UIStadium(),
            season = UISeason(0, "")
        )
    }
}
