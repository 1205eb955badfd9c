/*
 * Builds the UI event model for one contest match from its attributes. Each nested part
 * (tournament, participants, outcomes, status, teams, season, live stats) goes to its own injected
 * mapper, and the rest is filled with orEmpty or orDefault. Inside attributes.run, bare names such
 * as home, outcomes and sportId refer to the match attributes, while data still means the whole
 * match, which is passed to the participant mapper.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.event.AwayTeamMapper
import ru.syvevo.data.mapper.event.CompetitionEventParticipantMapper
import ru.syvevo.data.mapper.event.HomeAwayTeamForTennisMapper
import ru.syvevo.data.mapper.event.HomeTeamMapper
import ru.syvevo.data.mapper.event.NewEventCouponMapper
import ru.syvevo.data.mapper.event.NewStatusMapper
import ru.syvevo.data.mapper.event.NewTournamentMapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.data.mapper.websockets.StatsFootballSocketMapper
import ru.syvevo.data.mapper.websockets.StatsHockeySocketMapper
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.domain.utils.toDateISO8601FormatDiv1000
import ru.syvevo.entities.response.contests.newApi.contests.CompetitionEvents

@Single
class CompetitionEventMapper(
    private val newTournamentMapper: NewTournamentMapper,
    private val newEventCouponMapper: NewEventCouponMapper,
    private val newStatusMapper: NewStatusMapper,
    private val homeMapper: HomeTeamMapper,
    private val homeAwayTeamForTennisMapper: HomeAwayTeamForTennisMapper,
    private val awayMapper: AwayTeamMapper,
    private val seasonMapper: SeasonMapper,
    private val newParticipantMapper: CompetitionEventParticipantMapper,
    private val statsFootballSocketMapper: StatsFootballSocketMapper,
    private val statsHockeySocketMapper: StatsHockeySocketMapper
) : Mapper<CompetitionEvents.DataMatch, UIEventModel> {
    override fun transform(data: CompetitionEvents.DataMatch): UIEventModel {
        return data.attributes.run {
            // attachment is always empty, both eventEeid and oddsapiId come from oddsapiId, and
            // eventResult holds the sport name. The title joins the two Russian team names with "
            // - ", so a missing team leaves its side blank. Tennis doubles get two players per
            // side.
            UIEventModel(
                id = data.id.toInt(),
                dataEventId = matchId.orDefault().toLong(),
                attachment = "",
                eventTitle = "${home?.nameRu.orEmpty()} - ${away?.nameRu.orEmpty()}",
                eventSlug = slug.orEmpty(),
                eventDate = dateTime?.toDateISO8601FormatDiv1000(plusDay = false) ?: 0L,
                eventEeid = oddsapiId.orDefault(),
                bonus = UIBonusModel(size = bonus.orDefault().toLong()),
                tournament = newTournamentMapper.transform(competition),
                participants = newParticipantMapper.transform(data),
                eventCoupons = outcomes?.map { newEventCouponMapper.transform(it) } ?: emptyList(),
                eventResult = sport.orEmpty(),
                eventSportEeid = sportId.orDefault(),
                isTopEvent = topMatch.orDefault(),
                isEventOfDay = matchOfTheDay.orDefault(),
                newEventDate = dateTime,
                newStatus = newStatusMapper.transform(status),
                oddsapiId = oddsapiId.orDefault(),
                outcomesBookmakersRefLink = outcomes?.map {
                    // Takes one referral link per outcome, blank when any step of the chain is
                    // null, then removes duplicates. Two outcomes from the same bookmaker
                    // therefore yield one link.
                    it.bookmaker?.data?.attributes?.refLink.orEmpty()
                }?.distinct() ?: emptyList(),
                teamHome = homeMapper.transform(home),
                teamAway = awayMapper.transform(away),
                teamHomeForTennis = listOf(
                    homeAwayTeamForTennisMapper.transform(home1),
                    homeAwayTeamForTennisMapper.transform(home2)
                ),
                teamAwayForTennis = listOf(
                    homeAwayTeamForTennisMapper.transform(away1),
                    homeAwayTeamForTennisMapper.transform(away2)
                ),
                // 1 - футбол, 2 - хоккей
                stats = when (sportId) {
                    // sportId 1 reads the football block and 2 the hockey block. Any other id,
                    // null included, sets stats to null, while a missing block is still handed to
                    // the chosen mapper.
                    1 -> statsFootballSocketMapper.transform(this.stats?.football())
                    2 -> statsHockeySocketMapper.transform(this.stats?.hockey())
                    else -> null
                },
                canceled = canceled.orDefault(),
                season = seasonMapper.transform(season)
            )
        }
    }
}
