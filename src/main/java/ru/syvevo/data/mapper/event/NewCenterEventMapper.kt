/*
 * Builds a UI event model from a non-null match response and maps only the id, competition, sport,
 * status, minutes, stadium and season; titles, dates, participants and flags get fixed empty, zero
 * or false values.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.stats.UIStats
import ru.syvevo.domain.model.event.table.UITournamentTables
import ru.syvevo.domain.model.lineups.UILineups
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.newevents.new_event_amp.DataMatchAmp

/**
 * One Koin singleton, and the injected mappers are its only state.
 */
@Single
class NewCenterEventMapper(
    private val newTournamentMapper: NewTournamentMapper,
    private val newStatusMapper: NewStatusMapper,
    private val stadiumMapper: NewStadiumMapper,
    private val seasonMapper: SeasonMapper,
): Mapper<DataMatchAmp, UIEventModel> {

    override fun transform(data: DataMatchAmp): UIEventModel {
        // The stadium goes through the stadium mapper into stadion rather than stadiumName, and
        // minute and minute_extra are copied as strings with an empty fallback; the unnamed sixth
        // argument is fixed at 0.
        return UIEventModel(
            id = data.id.orDefault(),
            attachment = "",
            eventTitle = "",
            eventSlug = "",
            eventDate = 0L,
            0,
            tournament = newTournamentMapper.transform(data.competition),
            participants = emptyList(),
            eventResult = data.sport ?: "",
            eventSportEeid = 0,
            isTopEvent = false,
            isEventOfDay = false,
            forecastCount = 0,
            uri = "",
            newEventDate = "",
            newStatus = newStatusMapper.transform(data.status),
            minute = data.minute ?: "",
            minuteExtra = data.minute_extra ?: "",
            stadion = stadiumMapper.transform(data.stadium),
            lineups = UILineups(),
            stats = UIStats(),
            timeline = emptyList(),
            season = seasonMapper.transform(data.season),
            table = UITournamentTables(),
        )
    }

}
