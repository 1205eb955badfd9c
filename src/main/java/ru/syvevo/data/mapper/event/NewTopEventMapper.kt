/*
 * Builds the full UI event model for one top-match entry by reading its attributes directly and
 * handing the competition, attributes, season and whole match to the injected mappers. Fields this
 * source does not fill, such as attachment, lineups, odds, stats and table, get empty values, and
 * the status is set to NONE instead of being read from the response.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.utils.convertDateUTCToSystem
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.new_events_top.DataMatch
import ru.syvevo.entities.util.toStringOrEmpty

/**
 * Koin supplies each injected mapper; NewTournamentMapper in turn needs NewForecastsPageMapper, so
 * both must be registered for this mapper to resolve.
 */
@Single
class NewTopEventMapper(
    private val newParticipantMapper: NewTopParticipantMapper,
    private val newTournamentMapper: NewTournamentMapper,
    private val topEventTennisMapper: TopEventTennisMapper,
    private val seasonMapper: SeasonMapper,
) : Mapper<DataMatch, UIEventModel> {
    /**
     * Nested home, away and scalar values fall back through orEmpty or orDefault. The title joins
     * the home and away nameRu with a spaced dash, so with both names missing it becomes a lone
     * dash between spaces.
     */
    override fun transform(data: DataMatch): UIEventModel {
        // eventDate passes dateTime through convertDateUTCToSystem, applies orDefault and divides
        // by 1000, so 1700000000000 becomes 1700000000; the unconverted dateTime is kept as
        // newEventDate, and minute values are turned into strings, empty when absent.
        return UIEventModel(
            id = data.attributes.id.orDefault(),
            attachment = "",
            eventTitle = "${data.attributes.home?.nameRu.orEmpty()} - ${data.attributes.away?.nameRu.orEmpty()}",
            eventSlug = data.attributes.slug.orEmpty(),
            eventEeid = data.attributes.oddsapiId.orDefault(),
            tournament = newTournamentMapper.transform(data.attributes.competition),
            participants = newParticipantMapper.transform(data.attributes),
            eventResult = data.attributes.sport.orEmpty(),
            eventSportEeid = data.attributes.sportId.orDefault(),
            isTopEvent = data.attributes.topMatch.orDefault(),
            isEventOfDay = data.attributes.matchOfTheDay.orDefault(),
            newEventDate = data.attributes.dateTime,
            eventDate = data.attributes.dateTime.convertDateUTCToSystem().orDefault() / 1000,
            newStatus = UIStatus.NONE,
            minute = data.attributes.minute.toStringOrEmpty(),
            minuteExtra = data.attributes.minuteExtra.toStringOrEmpty(),
            lineups = UILineups(),
            odds = emptyList(),
            stats = UIStats(),
            table = UITournamentTables(),
            season = seasonMapper.transform(data.attributes?.season),
            tennis = topEventTennisMapper.transform(data)
        )
    }
}
