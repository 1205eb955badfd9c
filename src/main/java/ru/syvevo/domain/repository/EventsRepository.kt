/*
 * Declares match and event reads: single events by id or slug in plain, Bff and amp forms, plus
 * lists and Pagers shaped by filter, fields, limit and sort strings. It also covers forecast
 * markets and sports, tournament tables, live snapshots, head-to-head results and last matches.
 * Searches come as Pagers and the rest as Flows. clearTournamentTable is the only member that
 * returns nothing.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.entities.response.events.ForecastSportsResponse

interface EventsRepository {
    /**
     * sportId may be null here, but the amp lookups by slug and by id require it.
     */
    fun getEvent(eventId: Int, sportId: Int?): Flow<UISingleEventModel>

    fun getBffEventBySlug(slug: String): Flow<UISingleEventModel>

    fun getEventBySlug(slug: String, sportId: Int?): Flow<UISingleEventModel>

    fun getBffEventById(id: Int, sportId: Int?): Flow<UISingleEventModel>

    fun getEventsPaging(filter: String?, fields: String, limit: Int, sort: String?): Pager<Int, UIEventModel>

    /**
     * Takes the same parameters as getEventsPaging but emits a single list instead of a Pager.
     */
    fun getEventsForWithoutPagination(filter: String?, fields: String, limit: Int, sort: String?): Flow<List<UIEventModel>>

    /**
     * Takes no limit and emits one model grouped by league.
     */
    fun getEventsAll(filter: String?, fields: String, sort: String?): Flow<UIMatchesByLeagues>

    /**
     * The date and time are passed as a String.
     */
    fun getTopEvents(dateTime: String): Flow<List<UIEventModel>>

    fun getForecastMarkets(matchId: Int, sportId: Int): Flow<ForecastMarkets>

    fun clearTournamentTable()

    /**
     * scope is a Long, unlike the Int ids used elsewhere.
     */
    fun getTournamentTable(scope: Long): Flow<List<UITournamentTableItem>>

    fun getForecastSports(): Flow<ForecastSportsResponse>

    fun getForecastEventsPaging(
        sportId: Int?,
        filter: String?
    ): Pager<Int, UIEventModel>

    /**
     * The date is a String; sportId, status and sort may all be null.
     */
    fun getEventNewApi(currentDate: String, sportId: Int?, status: String?, sort: String?): Flow<List<UIEventModel>>

    fun getEventAmpBySlug(slug: String, sportId: Int): Flow<UIEventModel>

    fun getEventAmpById(id: Int, sportId: Int): Flow<UIEventModel>

    /**
     * gte, lt and sort default to null, so a caller may pass only the sport, filter and status.
     */
    fun getSearchMatchesPagingNew(
        sportId: Int?, filter: String?, filterStatus: UIStatus?, gte: String? = null, lt: String? = null, sort: String? = null
    ): Pager<Int, UIEventModel>

    /**
     * Takes the same parameters with no defaults, so each one must be given.
     */
    fun getSearchMatchesBySportIdPagingNew(sportId: Int?, filter: String?, filterStatus: UIStatus?, gte: String?, lt: String?, sort: String?): Pager<Int, UIEventModel>

    fun getAllMatchesNew(sport: Int, dateFrom: String?, dateTo: String?): Flow<UIMatchesByLeagues>

    /**
     * The current event is passed in along with its ids, and fresh defaults to true.
     */
    fun getMatchLiveSnapshot(
        matchId: Int,
        sportId: Int,
        currentEvent: UIEventModel,
        fresh: Boolean = true
    ): Flow<UIEventModel>

    /**
     * page and perPage default to 1 and 5. The sport is a String here, while most other calls use
     * an Int.
     */
    fun getH2HMatchesNew(matchId: Int, sport: String, league: String?, page: Int = 1, perPage: Int = 5): Flow<UITeamsMeeting>

    fun getEventRivalriesAmpBySlug(slug: String): Flow<UIEventModel>

    /**
     * page defaults to 1, and teamId and sportId default to 0.
     */
    fun getLastMachAmp(
        slug: String,
        page: Int = 1,
        teamId: Int = 0,
        sportId: Int = 0
    ): Flow<UILastMatches>
}
