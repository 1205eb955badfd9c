/*
 * Groups a flat list of events into leagues and builds one match entry per event, with most match
 * fields left blank. Leagues are kept in a map by id that is read, appended to and written back
 * for each event. Events that share an id therefore land in one league, whose name and logo come
 * from the first such event. Match status compares the current clock with the event time and a
 * two-hour live window, so the same input can give different statuses.
 */
package ru.syvevo.data.mapper.event

import java.time.Instant
import java.util.Date
import kotlin.random.Random
import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UICompetition
import ru.syvevo.domain.model.allmatches.UICountry
import ru.syvevo.domain.model.allmatches.UIGroup
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.model.allmatches.UIReferee
import ru.syvevo.domain.model.allmatches.UIStadium
import ru.syvevo.domain.model.allmatches.UIStage
import ru.syvevo.domain.model.allmatches.UIStatus
import ru.syvevo.domain.model.allmatches.UITeam
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.domain.utils.toDateISO8601Format
import ru.syvevo.entities.response.events.EventResponse

@Single
class EventsToMatchesByLeaguesMapper : Mapper<List<EventResponse>?, UIMatchesByLeagues> {

    override fun transform(data: List<EventResponse>?): UIMatchesByLeagues {
        // mutableMapOf keeps insertion order, so leagues are returned in the order their first
        // event appears in the input; a null or empty input gives no leagues.
        val leaguesMap = mutableMapOf<Int, UILeague>()
        data?.forEach { event ->
            var leagueId = event.tournamentResponse?.id?.toInt()
            var leagueName = event.tournamentResponse?.forecastsPage?.apiName
            var leagueImage = event.tournamentResponse?.tournamentLogo ?: ""
            // The forecasts page API name is preferred, and the tournament title is used only when
            // it is missing.
            if (leagueName == null) {
                leagueName = event.tournamentResponse?.tournamentTitle
            }
            // Events without a tournament id are pooled by their sport id under one fixed
            // catch-all name, which overrides any name found above.
            if (leagueId == null) {
                leagueId = event.eventSportEeid
                leagueName = "Прочие"
            }
            // An existing league is reused so that its matches list keeps growing; otherwise a
            // fresh league with an empty mutable list is built from this event's values.
            val league =
                leaguesMap.getOrDefault(
                    leagueId,
                    UILeague(
                        leagueId!!,
                        leagueName ?: "",
                        "",
                        "",
                        leagueImage,
                        "", "", "", "", "", "", "", "", "",
                        leagueName ?: "",
                        event.eventSportEeid.orDefault(),
                        leagueId.toString(),
                        "", "", "", "",
                        leagueName ?: "",
                        "", "", "", "", "", "",
                        false,
                        mutableListOf(),
                    ),
                )
            // With a single participant both sides are the same entry, and with none both are
            // null.
            val teamOne = event.participants?.firstOrNull()
            val teamTwo = event.participants?.lastOrNull()
            // Both ids fall back to the same random value when the event has no id
            val randomId = Random.nextInt()
            val newId = event.id ?: randomId
            val newSource = event.id ?: randomId

            // Times are compared in epoch seconds: the clock is cut down from milliseconds, and
            // the event date is used as it stands.
            val todayTimestamp = Date().time / 1000
            val eventTimestamp = event.eventDate.orDefault()
            val addFewHours = eventTimestamp.addFewHoursToTimestamp(2)
            // A zero event time gives NONE. For an event at 10_000 the status is NOT_STARTED
            // before 10_000, LIVE from 10_000 through 17_200, and IS_OVER after that.
            val status = if (eventTimestamp == 0L) {
                UIStatus.NONE
            } else if (todayTimestamp < eventTimestamp) {
                UIStatus.NOT_STARTED
            } else if (todayTimestamp >= eventTimestamp && todayTimestamp <= addFewHours) {
                UIStatus.LIVE
            } else if (todayTimestamp > addFewHours) {
                UIStatus.IS_OVER
            } else {
                UIStatus.NONE
            }

            // Team ids are hash codes of the team names, so teams with equal names share an id,
            // and a missing name gives 0. A null event date gives an empty date string.
            league.matches.add(
                UIMatch(
                    newId,
                    newSource,
                    UICompetition(leagueId, leagueName ?: "", "", "", leagueImage),
                    UICountry(0, "", "", "", ""),
                    (event.eventDate?.times(1000))?.toDateISO8601Format() ?: "",
                    true,
                    UIGroup(
                        id = 0,
                        nameEn = "",
                        name = "",
                        nameRu = "",
                    ),
                    false,
                    UITeam(
                        teamOne?.name.hashCode(),
                        teamOne?.name ?: "",
                        "",
                        null, null, null, null, null,
                        teamOne?.logo,
                        null, null,
                        "",
                    ),
                    UITeam(
                        teamTwo?.name.hashCode(),
                        teamTwo?.name ?: "",
                        "",
                        null, null, null, null, null,
                        teamTwo?.logo,
                        null, null,
                        "",
                    ),
                    null, null, null, null,
                    "",
                    "",
                    event.eventEeid,
                    UIReferee(0, "", "", ""),
                    0,
                    "",
                    UIStadium(nameEn = "", nameRu = "", capacity = 0, city = null, country = null),
                    UIStage(0, "", "", ""),
                    status,
                    null, null, null,
                    event.forecastCount > 0,
                    event.forecastCount,
                    null,
                    "",
                    "",
                    emptyList(),
                    "", "", "", "", "", "", "", "", "", "",
                    event.eventSportEeid.orDefault(),
                    event.id.orDefault(),
                    "", "", "", "",
                    teamOne?.name ?: "",
                    "", "", "",
                    teamTwo?.name ?: "",
                    "", "", "", "",
                    leagueName ?: "",
                    "", "", "", "", "", "",
                    event.isTopEvent.orDefault(),
                    event.isEventOfDay.orDefault(),
                    false,
                    null, null, null, null, null,
                    false, false, false, false, false, false,
                ),
            )
            leaguesMap[league.id] = league
        }
        // The result id is drawn anew on each call, so it differs between calls with the same
        // events.
        return UIMatchesByLeagues(Random.nextInt(), leaguesMap.values.toList())
    }

    /**
     * Takes epoch seconds, adds the given hours and returns epoch seconds; 10_000 plus 2 hours
     * gives 17_200.
     */
    private fun Long.addFewHoursToTimestamp(hours: Long): Long {
        val instant = Instant.ofEpochMilli(this * 1000)
        val updatedInstant = instant.plusSeconds(hours * 60 * 60)
        return updatedInstant.toEpochMilli() / 1000
    }
}
