/*
 * Converts a nullable forecast response into a UIForecastModel, replacing each missing value with
 * an empty string, an empty list or the result of orDefault. Data moves down a chain: transform
 * maps the forecast and hands each bet to betToUI, which hands each coupon to couponToUI, which
 * builds the coupon's event through toUIEventModel, which in turn flattens participants through
 * the private transform overload. Leaf objects such as authors, bookmakers, tournaments, votes and
 * odds go to the injected mappers. The class holds nothing but those mappers, so calls need no
 * particular order.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bet.BetEventMapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.bet.BetVoteMapper
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.data.mapper.event.CouponNewMapper
import ru.syvevo.data.mapper.event.EventCouponMapper
import ru.syvevo.data.mapper.event.SingleEventMapper
import ru.syvevo.data.mapper.event.TournamentMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.UICouponModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.event.UIStadium
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.model.matches.UISeason
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bets.BetResponseNew
import ru.syvevo.entities.response.events.CouponResponseNew
import ru.syvevo.entities.response.events.EventResponseNew
import ru.syvevo.entities.response.events.ParticipantResponse
import ru.syvevo.entities.response.events.ParticipantResponseNew
import ru.syvevo.entities.response.forecast.ForecastResponseNew

@Single
class ForecastMapperNew(
    private val authorMapper: AuthorMapper,
    private val sportTypeMapper: SportTypeMapper,
    private val bookmakerMapper: BookmakerMapper,
    private val betStatusMapper: BetStatusMapper,
    private val singleEventMapper: SingleEventMapper,
    private val betMapper: BetMapper,
    private val contestMapper: ContestMapper,
    private val betEventMapper: BetEventMapper,
    private val betVoteMapper: BetVoteMapper,
    private val couponMapper:CouponNewMapper,
    private val eventOddsMapper: EventOddsMapper,
    private val tournamentMapper : TournamentMapper,
    private val eventCouponMapper: EventCouponMapper
) : Mapper<ForecastResponseNew?, UIForecastModel> {

    /**
     * A null response still yields a complete model, because every scalar falls back through
     * orEmpty or orDefault and each mapper is passed null. content is the only list mapped without
     * orEmpty, so it stays null when the response has none, while sportTypes, bets and contests
     * become empty lists.
     */
    override fun transform(data: ForecastResponseNew?): UIForecastModel =
        UIForecastModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            author = authorMapper.transform(data?.author),
            attachment = data?.attachment.orEmpty(),
            video = data?.video.orEmpty(),
            videoPreview = data?.videoPreview.orEmpty(),
            sportTypes = data?.sportTypes?.map { sportTypeMapper.transform(it) }.orEmpty(),
            eventTitle = data?.eventTitle.orEmpty(),
            eventDate = data?.eventDate.orDefault(),
            isEventEnded = data?.isEventEnded.orDefault(),
            eventSportEeid = data?.eventSportEeid.orDefault(),
            bookmaker = bookmakerMapper.transform(data?.bookmaker),
            bet = data?.bet.orEmpty(),
            betsCount = data?.betsCount.orDefault(),
            oddsUser = data?.oddsUser.orDefault(),
            inFavorites = data?.inFavorites.orDefault(),
            moderationStatus = data?.moderationStatus.orEmpty(),
            commentsCount = data?.commentsCount.orDefault(),
            uri = data?.uri.orEmpty(),
            hasSinglePage = data?.hasSinglePage.orDefault(),
            eventsCount = data?.eventsCount.orDefault(),
            betStatus = betStatusMapper.transform(data?.betStatus),
            isHandicapper = data?.isHandicapper.orDefault(),
            content = data?.content?.map { it.toUiContent() },
            bets = data?.bets?.map{betToUI(it)}.orEmpty(),
            tournamentTitle = data?.tournamentTitle.orEmpty(),
            contests = data?.contests?.map { contestMapper.transform(it) }.orEmpty()
        )

    /**
     * The model's id is taken from the response's eeid field. Each coupon goes through couponToUI,
     * so events nested in bets are built the same way as anywhere else in this class.
     */
    fun betToUI(betResponseNew: BetResponseNew)  = UIBetModel(
        id = betResponseNew.eeid.orDefault(),
        type = betResponseNew.type.orDefault(),
        betStatusId = betResponseNew.betStatusId.orDefault(),
        forecastId = betResponseNew.forecastId.orDefault(),
        bookmaker =  bookmakerMapper.transform(betResponseNew.bookmaker),
        events = betResponseNew.events?.map { betEventMapper.transform(it) }.orEmpty(),
        votes = betVoteMapper.transform(betResponseNew.votes),
        oddsTotal = betResponseNew.oddsTotal.orDefault(),
        uri= betResponseNew.uri.orEmpty(),
        referralUri = betResponseNew.referralUri.orEmpty(),
        coupons = betResponseNew.coupons?.map { couponToUI(it) }.orEmpty()
    )

    /**
     * The coupon's event is built by this class's toUIEventModel rather than by an injected
     * mapper, while bookmaker and eventOdds are passed to their mappers as they arrive, possibly
     * null.
     */
    fun couponToUI(couponResponseNew : CouponResponseNew) = UICouponModel(
        title = couponResponseNew.title.orEmpty(),
        odds = couponResponseNew.odds.orDefault(),
        bookmaker = bookmakerMapper.transform(couponResponseNew.bookmaker),
        isVoted = couponResponseNew.isVoted.orDefault(),
        votesPercent = couponResponseNew.votesPercent.orDefault(),
        bet = couponResponseNew.bet.orEmpty(),
        statusId = couponResponseNew.statusId.orDefault(),
        event = toUIEventModel(couponResponseNew.event),
        eventOdds = eventOddsMapper.transform(couponResponseNew.eventOdds),
        ampEventId = couponResponseNew.ampEventId.orDefault()
    )

    /**
     * Only fields present in EventResponseNew are copied. bonus, newStatus, minute, minuteExtra,
     * lineups, stats, timeline, table, stadium and season are never read from the response and are
     * always set to fixed values: UIStatus.NONE, empty strings, an empty list, default-constructed
     * objects and UISeason(0, ""). The participants argument is a ParticipantResponseNew?, so that
     * call resolves to the private transform overload below, not to the forecast transform.
     */
    fun toUIEventModel(eventResponseNew: EventResponseNew?) = UIEventModel(
        id = eventResponseNew?.id.orDefault(),
        attachment= eventResponseNew?.attachment.orEmpty(),
        eventTitle = eventResponseNew?.eventTitle.orEmpty(),
        eventSlug = eventResponseNew?.eventSlug.orEmpty(),
        eventDate = eventResponseNew?.eventDate.orDefault(),
        eventEeid = eventResponseNew?.eventEeid.orDefault(),
        bonus = UIBonusModel(),
        tournament = tournamentMapper.transform(eventResponseNew?.tournamentResponse),
        participants = transform(eventResponseNew?.participants),
        eventCoupons = eventResponseNew?.coupons?.map { eventCouponMapper.transform(it) }.orEmpty(),
        eventResult = eventResponseNew?.eventResult.orEmpty(),
        eventSportEeid = eventResponseNew?.eventSportEeid.orDefault(),
        isTopEvent = eventResponseNew?.isTopEvent.orDefault(),
        isEventOfDay = eventResponseNew?.isEventOfDay.orDefault(),
        forecastCount = eventResponseNew?.forecastCount.orDefault(),
        uri = eventResponseNew?.uri.orEmpty(),
        newStatus = UIStatus.NONE,
        minute = "",
        minuteExtra = "",
        lineups = UILineups(),
        stats = UIStats(),
        timeline = emptyList(),
        table = UITournamentTables(),
        stadium = UIStadium(),
        season = UISeason(0, "")
    )

    /**
     * Flattens the home and away sides into one list, with every home entry before every away
     * entry. For example, two home and one away participant give three items: indices 0 and 1 from
     * home and index 2 from away.
     */
    private fun transform(data: ParticipantResponseNew?): List<UIParticipantModel> =
        if (data == null) {
            // A missing participants object yields no participants instead of failing.
            emptyList()
        } else {
            // toUiModel accepts a null entry and turns it into a participant with an empty name
            // and logo, so a null item in home or away still takes a position in the result.
            val firstTeamsList = data.home.map { it.toUiModel() }
            val secondTeamsList = data.away.map { it.toUiModel() }
            // Plain list concatenation keeps duplicates, so a participant listed on both sides
            // appears twice.
            firstTeamsList + secondTeamsList
        }

    private fun ParticipantResponse?.toUiModel() =
        UIParticipantModel(name = this?.name.orEmpty(), logo = this?.logo.orEmpty())

}
