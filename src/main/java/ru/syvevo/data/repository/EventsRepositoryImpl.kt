/*
 * Turns calls from the sports domain into requests on several HTTP service interfaces and maps
 * each response into UI models. Most methods return a Flow built by emitFlow from a block that
 * does one request and one mapper call. The paging methods instead return Pagers that build a new
 * paging source from the services on demand. Sport ids decide which service or mapper a request
 * uses. The only mutable state is a single cached tournament table, keyed by its scope.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BffEventsService
import ru.syvevo.data.dataservice.apiservice.EventsService
import ru.syvevo.data.dataservice.apiservice.NewApiService
import ru.syvevo.data.dataservice.apiservice.OddsService
import ru.syvevo.data.dataservice.apiservice.NewApiServiceNew
import ru.syvevo.data.dataservice.apiservice.tennis.TennisAmpServiceApiNew
import ru.syvevo.data.dataservice.source.event.EventsPagingSource
import ru.syvevo.data.dataservice.source.event.ForecastEventsPagingSource
import ru.syvevo.data.mapper.allmatches.AllMatchesMapper
import ru.syvevo.data.mapper.allmatches.TennisMatchesMapper
import ru.syvevo.data.mapper.event.EventMapper
import ru.syvevo.data.mapper.event.EventTennisMapper
import ru.syvevo.data.mapper.event.EventsToMatchesByLeaguesMapper
import ru.syvevo.data.mapper.event.LastMatchesMapper
import ru.syvevo.data.mapper.event.LiveSnapshotMapper
import ru.syvevo.data.mapper.event.NewAttributesEventMapper
import ru.syvevo.data.mapper.event.NewEventMapper
import ru.syvevo.data.mapper.event.NewTopEventMapper
import ru.syvevo.data.mapper.event.SingleEventMapper
import ru.syvevo.data.mapper.event.TeamsMeetingMapper
import ru.syvevo.data.mapper.forecastMapper.toForecastMarkets
import ru.syvevo.data.mapper.oddsEvent.OddsTournamentTableMapper
import ru.syvevo.data.mapper.tables.TablesMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.allmatches.UIMatchesByLeagues
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.UITeamsMeeting
import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.domain.model.oddsEvent.UITournamentTableItem
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.utils.Constants
import ru.syvevo.entities.response.events.ForecastSportsResponse

@Single
class EventsRepositoryImpl(
    private val eventsService: EventsService,
    private val bffEventsService: BffEventsService,
    private val tennisAmpServiceNew: TennisAmpServiceApiNew,
    private val newApiService: NewApiService,
    private val newApiServiceNew: NewApiServiceNew,
    private val eventsMapper: EventMapper,
    private val newEventsMapper: NewEventMapper,
    private val eventTennisMapper: EventTennisMapper,
    private val newAttributesEventMapper: NewAttributesEventMapper,
    private val newTopEventsMapper: NewTopEventMapper,
    private val singleEventMapper: SingleEventMapper,
    private val allMatchesMapper: AllMatchesMapper,
    private val tennisMatchesMapper: TennisMatchesMapper,
    private val oddsTournamentTableMapper: OddsTournamentTableMapper,
    private val tablesMapper: TablesMapper,
    private val eventsToMatchesByLeaguesMapper: EventsToMatchesByLeaguesMapper,
    private val lastMatchesMapper: LastMatchesMapper,
    private val teamsMeetingsMapper: TeamsMeetingMapper,
    private val liveSnapshotMapper: LiveSnapshotMapper,
    private val oddsService: OddsService
) : EventsRepository {

    /**
     * Holds the last mapped tournament table. It is null before the first load and after
     * clearTournamentTable, and it is only valid together with tournamentTableCacheScope.
     */
    private var tournamentTableCacheList: List<UITournamentTableItem>? = null

    /** Scope that tournamentTableCacheList was loaded for. */
    private var tournamentTableCacheScope: Long? = null

    override fun getLastMachAmp(
        slug: String,
        page: Int,
        teamId: Int,
        sportId: Int
    ): Flow<UILastMatches> = emitFlow {
        // The service takes teamId, sportId and page in that order, which differs from this
        // method's parameter order.
        newApiServiceNew
            .getLastMachAmpApi(teamId, sportId, page)
            .let {
                lastMatchesMapper.transform(it)
            }
    }

    override fun getH2HMatchesNew(
        matchId: Int,
        sport: String,
        league: String?,
        page: Int,
        perPage: Int
    ): Flow<UITeamsMeeting> = emitFlow {
        newApiServiceNew
            .getH2HMatchesNewApi(matchId, sport, league, page, perPage)
            .let {
                teamsMeetingsMapper.transform(it)
            }
    }

    /**
     * Makes one request limited by limit and maps each element of results on its own. The fifth
     * argument is always null here.
     */
    override fun getEventsForWithoutPagination(
        filter: String?,
        fields: String,
        limit: Int,
        sort: String?
    ): Flow<List<UIEventModel>> = emitFlow {
        eventsService
            .getEvents(
                filter,
                fields,
                limit,
                sort,
                null,
            )
            .results
            .map { eventsMapper.transform(it) }
    }

    /**
     * Unlike getEventsForWithoutPagination, the whole response goes to one mapper that groups the
     * events by league.
     */
    override fun getEventsAll(
        filter: String?,
        fields: String,
        sort: String?
    ): Flow<UIMatchesByLeagues> = emitFlow {
        eventsService
            .getEventsAll(
                filter = filter,
                fields = fields,
                sort = sort,
            ).let {
                eventsToMatchesByLeaguesMapper.transform(it)
            }
    }

    override fun getEvent(eventId: Int, sportId: Int?): Flow<UISingleEventModel> =
        emitFlow {
            // For sport ids that Constants.isAmpSportId accepts, no request is made and a
            // default-constructed UISingleEventModel is emitted instead.
            if (Constants.isAmpSportId(sportId)) {
                UISingleEventModel()
            } else {
                eventsService.getEvent(eventId = eventId).let {
                    singleEventMapper.transform(it)
                }
            }
        }

    /**
     * Only the list is reset and the stored scope is kept. Because getTournamentTable checks the
     * list first, a null list forces a reload whatever the scope is.
     */
    override fun clearTournamentTable() {
        tournamentTableCacheList = null
    }

    override fun getTournamentTable(scope: Long): Flow<List<UITournamentTableItem>> =
        emitFlow {
            // Serves the cache only when a list exists and was loaded for the same scope. Example:
            // a load for scope 5 caches it, and another call with 5 skips the request. A call with
            // 7 fetches again and replaces both fields. An empty list is non-null, so it is cached
            // and reused too.
            tournamentTableCacheList?.takeIf { tournamentTableCacheScope == scope }
                ?: oddsService.getTournamentTable(scope)
                    .map(oddsTournamentTableMapper::transform)
                    .also {
                        // The cache is written only after the request and mapping succeed, so a
                        // failed load leaves the previous entry in place.
                        tournamentTableCacheList = it
                        tournamentTableCacheScope = scope
                    }
        }

    /**
     * PAGE_SIZE (30) is used for the page size, the initial load and the prefetch distance. limit
     * is passed to the paging source separately. Paging calls the factory lambda for each new
     * source generation, for example after invalidation, so each generation gets a fresh
     * EventsPagingSource with the same filter arguments.
     */
    override fun getEventsPaging(
        filter: String?,
        fields: String,
        limit: Int,
        sort: String?
    ): Pager<Int, UIEventModel> =
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                initialLoadSize = PAGE_SIZE,
                prefetchDistance = PAGE_SIZE,
                enablePlaceholders = false
            ),
            initialKey = null,
            pagingSourceFactory = {
                EventsPagingSource.Factory().create(
                    service = eventsService,
                    locationMapper = eventsMapper,
                    filter = filter,
                    fields = fields,
                    limit = limit,
                    sort = sort
                )
            }
        )


    override fun getEventBySlug(slug: String, sportId: Int?): Flow<UISingleEventModel> =
        emitFlow {
            // Follows the same rule as getEvent: for AMP sport ids it emits an empty model with no
            // request, and otherwise it looks the event up by slug.
            if (Constants.isAmpSportId(sportId)) {
                UISingleEventModel()
            } else {
                eventsService.getEventBySlug(slug).let {
                    singleEventMapper.transform(it)
                }
            }
        }

    override fun getBffEventBySlug(slug: String): Flow<UISingleEventModel> = emitFlow {
        // There is no AMP sport check here, so the request always goes to the BFF service.
        bffEventsService.getEventBySlug(slug).let {
            singleEventMapper.transform(it)
        }
    }

    override fun getBffEventById(id: Int, sportId: Int?): Flow<UISingleEventModel> = emitFlow {
        // Treats -1 as no sport. Example: -1 becomes null, 4 stays 4, and null stays null before
        // the request.
        val sportId = if (sportId != -1) {
            sportId
        } else {
            null
        }
        bffEventsService.getEventById(id, sportId).let {
            singleEventMapper.transform(it)
        }
    }


    override fun getEventNewApi(
        currentDate: String,
        sportId: Int?,
        status: String?,
        sort: String?
    ): Flow<List<UIEventModel>> = emitFlow {
        // The result comes from the main widget matches. If the response has null data, an empty
        // list is emitted.
        newApiServiceNew.getMainWidgetMatches().data?.map { newEventsMapper.transform(it) } ?: emptyList()
    }


    override fun getTopEvents(dateTime: String): Flow<List<UIEventModel>> = emitFlow {
        // Maps at most the first ten widget matches. Fewer are returned if the list is shorter,
        // and an empty list is returned when data is null.
        newApiServiceNew.getMainWidgetMatches().data?.take(10)?.map { newEventsMapper.transform(it) } ?: emptyList()
    }

    override fun getSearchMatchesBySportIdPagingNew(
        sportId: Int?,
        filter: String?,
        filterStatus: UIStatus?,
        gte: String?,
        lt: String?,
        sort: String?
    ): Pager<Int, UIEventModel> {
        // Delegates to getForecastEventsPaging, passing sportId and filter as its query.
        return getForecastEventsPaging(sportId, filter)
    }

    override fun getSearchMatchesPagingNew(
        sportId: Int?,
        filter: String?,
        filterStatus: UIStatus?,
        gte: String?,
        lt: String?,
        sort: String?
    ): Pager<Int, UIEventModel> {
        return getForecastEventsPaging(sportId, filter)
    }

    /**
     * AMP_EVENT_PAGE_SIZE (15) drives both the Pager config and the pageSize given to the source,
     * so the pages it requests match what Paging expects.
     */
    override fun getForecastEventsPaging(
        sportId: Int?,
        filter: String?
    ): Pager<Int, UIEventModel> {
        return Pager(
            config = PagingConfig(
                pageSize = AMP_EVENT_PAGE_SIZE,
                initialLoadSize = AMP_EVENT_PAGE_SIZE,
                prefetchDistance = AMP_EVENT_PAGE_SIZE,
                enablePlaceholders = false
            ),
            initialKey = null,
            pagingSourceFactory = {
                ForecastEventsPagingSource.Factory().create(
                    newApiServiceNew = newApiServiceNew,
                    sportId = sportId,
                    query = filter,
                    pageSize = AMP_EVENT_PAGE_SIZE,
                )
            }
        )
    }

    override fun getForecastSports(): Flow<ForecastSportsResponse> = emitFlow {
        // The response is emitted as returned, with no mapping.
        newApiServiceNew.getForecastSports()
    }

    override fun getAllMatchesNew(
        sport: Int,
        dateFrom: String?,
        dateTo: String?
    ): Flow<UIMatchesByLeagues> = emitFlow {
        // Example: with dateFrom set and dateTo null, date is dateFrom. When both are set, dateTo
        // wins.
        val date = dateTo ?: dateFrom
        when (sport) {
            // football
            1 -> {
                // Football, hockey and basketball use separate endpoints but share
                // allMatchesMapper.
                newApiServiceNew.getAllMatchesFootballAmp(date).let {
                    allMatchesMapper.transform(it)
                }
            }

            // hockey
            2 -> {
                newApiServiceNew.getAllMatchesHockeyAmp(date).let {
                    allMatchesMapper.transform(it)
                }
            }

            // tennis
            3 -> {
                // The tennis branch calls a different service and mapper and passes dateTo
                // directly rather than the merged date.
                tennisAmpServiceNew.getTennisByLeagues(
                    date = dateTo
                ).let {
                    tennisMatchesMapper.transform(it)
                }
            }

            // basketball
            4 -> {
                newApiServiceNew.getAllMatchesBasketballAmp(date).let {
                    allMatchesMapper.transform(it)
                }
            }

            else -> {
                // For any other sport id, no request is made and an empty result with a zero first
                // field is emitted.
                UIMatchesByLeagues(0, emptyList())
            }
        }


    }

    /**
     * Tennis ids go to the tennis service, which takes the id as a string. Other ids are turned
     * into a sport slug by Constants.getSportSlug and sent to the general AMP match endpoint.
     */
    override fun getEventAmpById(id: Int, sportId: Int): Flow<UIEventModel> {
        return emitFlow {
            // Tennis is served by a separate API
            if (sportId == Constants.TENNIS_AMP_SPORT_ID) {
                tennisAmpServiceNew.getTennisMatch(id.toString()).let {
                    eventTennisMapper.transform(it)
                }
            } else {
                val sportName = Constants.getSportSlug(sportId)
                newApiServiceNew.getMatchesByIdAmp(
                    id = id,
                    sport = sportName,
                ).let {
                    newEventsMapper.transform(it)
                }
            }
        }
    }

    override fun getEventAmpBySlug(slug: String, sportId: Int): Flow<UIEventModel> {
        return emitFlow {
            // Tennis is served by a separate API
            if (sportId == Constants.TENNIS_AMP_SPORT_ID) {
                // Here getTennisMatch receives the slug itself, while getEventAmpById passes a
                // numeric id as a string.
                tennisAmpServiceNew.getTennisMatch(slug).let {
                    eventTennisMapper.transform(it)
                }
            } else {
                val sportName = Constants.getSportSlug(sportId)
                newApiServiceNew.getMatchesBySlugAmp(slug, sportName).let {
                    newEventsMapper.transform(it)
                }
            }
        }
    }

    override fun getEventRivalriesAmpBySlug(slug: String): Flow<UIEventModel> {
        return emitFlow {
            // The safe-call chain gives null if any link is missing: no data, an empty list, or a
            // missing attributes or match. Because let is called without a safe call, that null
            // still reaches newEventsMapper.transform.
            newApiService.getEventRivalriesAmpBySlug(slug).data?.firstOrNull()?.attributes?.match?.match?.attributes.let {
                newEventsMapper.transform(it)
            }
        }
    }



    override fun getMatchLiveSnapshot(
        matchId: Int,
        sportId: Int,
        currentEvent: UIEventModel,
        fresh: Boolean,
    ): Flow<UIEventModel> = emitFlow {
        // The sport id is turned into its slug and fresh is forwarded to the service. The emitted
        // value is whatever applySnapshot builds from currentEvent and the response.
        val sportName = Constants.getSportSlug(sportId)
        val response = newApiServiceNew.getMatchLiveSnapshot(matchId, sportName, fresh)
        liveSnapshotMapper.applySnapshot(currentEvent, response)
    }

    override fun getForecastMarkets(
        matchId: Int,
        sportId: Int,
    ): Flow<ForecastMarkets> = emitFlow {
        // The forecast response is converted to the domain model.
        newApiServiceNew
            .getForecastEventMarkets(matchId, sportId)
            .let { it.toForecastMarkets() }
    }

    /**
     * PAGE_SIZE serves the general events Pager and AMP_EVENT_PAGE_SIZE serves the forecast events
     * Pager.
     */
    companion object {
        const val PAGE_SIZE = 30
        const val AMP_EVENT_PAGE_SIZE = 15
    }
}
