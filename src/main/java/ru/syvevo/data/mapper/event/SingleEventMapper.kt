/*
 * Builds a UISingleEventModel from a possibly null SingleEventResponse, so a missing response or
 * field still gives a complete model. Scalar fields fall back to empty strings or orDefault.
 * Nested objects go to the injected mappers, and absent ones become default-constructed UI models.
 * The mapper is a Koin singleton and holds no state between calls.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.UILiveBroadcastModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.UITournament
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.SingleEventResponse

@Single
class SingleEventMapper(
    private val participantMapper: ParticipantMapper,
    private val couponMapper: CouponMapper,
    private val eventCouponMapper: EventCouponMapper,
    private val bonusMapper: BonusMapper,
    private val liveBroadcastMapper: LiveBroadCastMapper,
    private val tournamentMapper: TournamentMapper,
) : Mapper<SingleEventResponse?, UISingleEventModel> {
    override fun transform(data: SingleEventResponse?): UISingleEventModel {
        val id: Int = data?.id.orDefault()
        val slug = data?.slug ?: ""
        val title = data?.title ?: ""
        val eventTitle = data?.eventTitle ?: ""
        val eventDate = data?.eventDate.orDefault()
        val eeId = data?.eventEeId.orDefault()
        val participants = data?.participants?.map { participantMapper.transform(it) } ?: emptyList()
        // Both coupon lists come from the same data.coupons, so they share length and order, and
        // each index in coupons matches the same index in eventCoupons.
        val coupons = data?.coupons?.map { couponMapper.transform(it) }?: emptyList()
        val eventCoupons = data?.coupons?.map { eventCouponMapper.transform(it) }?: emptyList()
        // The uri always gets this fixed base as a prefix. A null response or null uri therefore
        // yields the bare base, never an empty string.
        val baseUrl = "https://events-portal.example"
        val uri = baseUrl + (data?.uri ?: "")
        val bonus: UIBonusModel = data?.bonus?.let { bonusMapper.transform(it) } ?: UIBonusModel()
        val liveBroadcast: UILiveBroadcastModel = data?.liveBroadCast?.let { liveBroadcastMapper.transform(it) } ?: UILiveBroadcastModel()
        val tournament = data?.tournament?.let { tournamentMapper.transform(it) } ?: UITournament()
        val sportEeid = data?.eventSportEeid.orDefault()
        val forecastsCount = data?.forecastsCount.orDefault()
        // Unlike the other lists, content stays null when the response has none rather than
        // becoming an empty list, so consumers must handle null.
        val content = data?.content?.map { it.toUiContent() }
        return UISingleEventModel(
            id = id,
            slug = slug,
            title = title,
            eventTitle = eventTitle,
            eventDate = eventDate,
            eventEeId = eeId,
            participants = participants,
            coupons = coupons,
            eventCoupons = eventCoupons,
            uri = uri,
            bonus = bonus,
            liveBroadcast = liveBroadcast,
            tournament = tournament,
            eventSportEeid = sportEeid,
            forecastCount = forecastsCount,
            content = content
        )
    }

}
