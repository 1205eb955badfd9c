/*
 * Turns a nullable widget-event response into the UI event model, and gives every field an empty
 * or default value when the source or any step on its path is null. The single transform call
 * gathers bookmaker referral links from the outcomes. It passes the competition, status, season,
 * each outcome and the whole response to the injected child mappers, and copies team, coach and
 * stadium fields directly. Lineups, stats, table and timeline are set to empty instances instead
 * of being mapped here.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.domain.model.event.UICoach
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.event.UITeamHomeAway
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.utils.convertDateUTCToSystem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.AttributesWidgetsNew
import ru.syvevo.entities.util.toStringOrEmpty

/**
 * Koin creates one shared instance of this mapper and supplies the five child mappers through the
 * constructor; the class holds no other state, so repeated transform calls do not affect each
 * other.
 */
@Single
class NewAttributesEventMapper(
    private val newEventCouponMapper: NewEventCouponMapper,
    private val newTournamentMapper: NewTournamentMapper,
    private val newStatusMapper: NewStatusMapper,
    private val seasonMapper: SeasonMapper,
    private val searchEventsTennisMapper: SearchEventsTennisMapper,
): Mapper<AttributesWidgetsNew?, UIEventModel> {

    override fun transform(data: AttributesWidgetsNew?): UIEventModel {
        // список для ссылок на букмекеров
        val arrBookmakerLinks = mutableListOf<String>()
        // Each outcome adds exactly one entry, so a missing bookmaker or link adds an empty string
        // instead of being skipped; a null outcomes list leaves the list empty.
        data?.outcomes?.forEach {
            arrBookmakerLinks.add(it?.bookmaker?.data?.attributes?.refLink ?: "")
        }

        // The title joins the Russian home and away names with a hyphen, so a null response gives
        // only the separator with its spaces. eventDate divides the converted time by 1000 with
        // integer division, so 1700000000999 becomes 1700000000. Each team's goals use goals and
        // fall back to goalsTotal only when goals is null, so null and 2 give 2. The link list
        // drops duplicates and keeps first occurrences, so A, empty, A, empty becomes A, empty.
        return UIEventModel(
            id = data?.id.orDefault(),
            attachment = "",
            eventTitle = "${data?.home?.nameRu ?: ""} - ${data?.away?.nameRu ?: ""}",
            eventSlug = data?.slug ?: "",
            eventDate = data?.dateTime?.convertDateUTCToSystem().orDefault() / 1000,
            data?.oddsapiId.orDefault(),
            tournament = newTournamentMapper.transform(data?.competition),
            participants = listOf(
                UIParticipantModel(
                    name = data?.home?.nameRu ?: "",
                    logo = data?.home?.logo ?: ""
                ),
                UIParticipantModel(
                    name = data?.away?.nameRu ?: "",
                    logo = data?.away?.logo ?: ""
                )
            ),
            eventCoupons = data?.outcomes?.map { newEventCouponMapper.transform(it) } ?: emptyList(),
            eventResult = data?.sport ?: "",
            eventSportEeid = data?.sportId.orDefault(),
            isTopEvent = data?.topMatch.orDefault(),
            isEventOfDay = data?.matchOfTheDay.orDefault(),
            forecastCount = 0,
            uri = "",
            newEventDate = data?.dateTime,
            newStatus = newStatusMapper.transform(data?.status),
            minute = data?.minute.toStringOrEmpty(),
            minuteExtra = data?.minuteExtra.toStringOrEmpty(),
            stadion = "",
            stadiumName = data?.stadium?.nameRu ?: "",
            oddsapiId = data?.oddsapiId.orDefault(),
            outcomesBookmakersRefLink = arrBookmakerLinks.distinct(),
            lineups = UILineups(),
            teamHome = UITeamHomeAway(
                id = data?.home?.id.orDefault(),
                logo = data?.home?.logo ?: "",
                nameEn = data?.home?.nameEn?: "",
                nameRu = data?.home?.nameRu?: "",
                goals = (data?.home?.goals ?: data?.home?.goalsTotal).orDefault(),
                coach = UICoach(
                    id = data?.home?.coach?.id.orDefault(),
                    name = data?.home?.coach?.name ?: "",
                    nameEn = data?.home?.coach?.nameEn ?: "",
                    nameRu = data?.home?.coach?.nameRu ?: "",
                    countryFlag = data?.home?.coach?.country?.logo ?: ""
                )
            ),
            teamAway = UITeamHomeAway(
                id = data?.away?.id.orDefault(),
                logo = data?.away?.logo ?: "",
                nameEn = data?.away?.nameEn?: "",
                nameRu = data?.away?.nameRu?: "",
                goals = (data?.away?.goals ?: data?.away?.goalsTotal).orDefault(),
                coach = UICoach(
                    id = data?.away?.coach?.id.orDefault(),
                    name = data?.away?.coach?.name ?: "",
                    nameEn = data?.away?.coach?.nameEn ?: "",
                    nameRu = data?.away?.coach?.nameRu ?: "",
                    countryFlag = data?.away?.coach?.country?.logo ?: ""
                )
            ),
            stats = UIStats(),
            timeline = emptyList(),
            table = UITournamentTables(),
            season = seasonMapper.transform(data?.season),
            tennis = searchEventsTennisMapper.transform(data),
        )
    }

}
