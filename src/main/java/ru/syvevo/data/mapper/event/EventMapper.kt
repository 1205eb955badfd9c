/*
 * Builds the UI event model from a nullable event response one field at a time, using null-safe
 * reads, so a null response still yields a complete model. Tournament, participant and coupon
 * mapping is delegated to injected mappers, and EventCouponMapper runs once per coupon. Fields
 * that have no source in the response get fixed empty values here.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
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
import ru.syvevo.entities.response.events.EventResponse

@Single
class EventMapper(
    private val tournamentMapper: TournamentMapper,
    private val participantMapper: ParticipantMapper,
    private val eventCouponMapper: EventCouponMapper,
) : Mapper<EventResponse?, UIEventModel> {
    override fun transform(data: EventResponse?): UIEventModel {
        return UIEventModel(
            id = data?.id.orDefault(),
            attachment = data?.attachment.orEmpty(),
            eventTitle = data?.eventTitle.orEmpty(),
            eventSlug = data?.eventSlug.orEmpty(),
            eventDate = data?.eventDate.orDefault(),
            eventEeid = data?.eventEeid.orDefault(),
            bonus = UIBonusModel(),
            tournament = tournamentMapper.transform(data?.tournamentResponse),
            participants = data?.participants?.map { participantMapper.transform(it) }.orEmpty(),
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
