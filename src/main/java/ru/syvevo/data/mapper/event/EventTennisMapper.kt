/*
 * Builds the UI model for a single tennis match from its response, and tolerates nulls throughout:
 * the whole input may be null, and each missing value falls back to an empty string, an orDefault
 * value or an empty list. Nested parts are handed to the injected mappers: participants, coupons,
 * status, bonus, weather, point-by-point data, contests and the tennis block. Titles, the season
 * name and bookmaker links are assembled here.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapperNew
import ru.syvevo.data.mapper.contest.ContestMapperNew
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.matches.UISeason
import ru.syvevo.domain.utils.convertDateUTCToSystem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.tennis.TennisMatchesSingleEvent
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.util.toStringOrEmpty

@Single
class EventTennisMapper(
    private val newParticipantMapper: NewParticipantTennisMapper,
    private val newEventCouponMapper: NewEventCouponMapper,
    private val newStatusMapper: NewStatusMapper,
    private val bonusMapperNew: BonusMapperNew,
    private val weatherConditionMapper: WeatherConditionMapper,
    private val tennisMapper: TennisNewMapper,
    private val tennisPointByPointMapper: TennisPointByPointMapper,
    private val contestMapperNew: ContestMapperNew,
) : Mapper<TennisMatchesSingleEvent?, UIEventModel> {

    override fun transform(data: TennisMatchesSingleEvent?): UIEventModel {
        // mapNotNull never drops an entry here, because the elvis turns a missing reference link
        // into an empty string. Each outcome, including a null one, contributes one string, and
        // duplicates are removed when the list is assigned below.
        val urlList = data?.outcomes.orEmpty().mapNotNull {
            it?.bookmaker?.data?.attributes?.refLink ?: ""
        }
        // The converted date is divided by 1000, so a converted value of 1_700_000_000_000 is
        // stored as 1_700_000_000. The title joins the home and away Russian names with " - ",
        // giving " - " alone when both are missing. Only the first bonus is mapped, and the
        // timeline and tournament tables are always left empty.
        return UIEventModel(
            id = data?.matchId.orDefault(),
            eventTitle = "${data?.homeTeam?.nameRu.orEmpty()} - ${data?.awayTeam?.nameRu.orEmpty()}",
            eventSlug = data?.slug ?: "",
            eventDate = data?.dateTime?.convertDateUTCToSystem().orDefault() / 1000,
            eventEeid = data?.oddsapiId.orDefault(),
            participants = newParticipantMapper.transform(data),
            bonus = bonusMapperNew.transform(data?.bonuses?.orEmpty()?.firstOrNull()),
            eventCoupons = data?.outcomes?.map(newEventCouponMapper::transform).orEmpty(),
            eventSportEeid = data?.sportId.orDefault(),
            isTopEvent = data?.topMatch.orDefault(),
            isEventOfDay = data?.matchOfTheDay.orDefault(),
            newStatus = newStatusMapper.transform(data?.status),
            oddsapiId = data?.oddsapiId.orDefault(),
            outcomesBookmakersRefLink = urlList.distinct(),
            newEventDate = data?.dateTime,
            timeline = emptyList(),
            table = UITournamentTables(),
            canceled = data?.canceled.orDefault(),
            currentPeriod = mapPeriod(data?.currentPeriod.orEmpty()),
            weatherCondition = weatherConditionMapper.transform(data?.weatherCondition),
            temperature = data?.temperature.toStringOrEmpty(),
            season = UISeason(
                name = "${data?.season?.name.orEmpty()} ${data?.additionalInfo?.stageAdditional?.name.orEmpty()}",
            ),
            pointByPoint = tennisPointByPointMapper.transform(data?.pointByPoint?.data),
            contests = data?.competitions
                ?.map { contestMapperNew.transform(it) }
                .orEmpty(),
            groupName = data?.group?.nameRu.orEmpty(),
            stageName = data?.stage?.nameRu.orEmpty(),
            logoTournamentOrCountry = data?.league?.logo,
            nameTournament = data?.league?.nameRu,
            content = data?.matchContent?.content?.map(Content::toUiContent),
            tennis = tennisMapper.transform(data)
        )
    }
}
