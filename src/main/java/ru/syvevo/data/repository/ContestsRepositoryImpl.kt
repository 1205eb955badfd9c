/*
 * Implements the contests repository by calling several remote services and mapping their
 * responses into the domain's UI models. Contest lists are exposed as Paging Pagers; most other
 * reads and writes wrap one or two suspend calls in emitFlow, and the playoff-grid operations are
 * plain suspend functions. Every exact-score, 1x2, who-scores and statistics bet list reads the
 * same "my predictions" endpoint and goes through toUIContestAmpBets. Exact-score and statistics
 * writes build a ContestPredictionRequest and send it through createContestPrediction, which shows
 * a toast for selected HTTP error codes and then rethrows. The injected Context is used only to
 * show those toasts.
 */
package ru.syvevo.data.repository

import android.content.Context
import android.widget.Toast
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.annotation.Single
import retrofit2.HttpException
import ru.syvevo.data.dataservice.apiservice.ContestsService
import ru.syvevo.data.dataservice.apiservice.ContestsServiceNew
import ru.syvevo.data.dataservice.apiservice.UsersService
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.dataservice.apiservice.newApi.ContestsAmpServiceApi
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.data.dataservice.source.contest.ContestsAmpApiPagingSource
import ru.syvevo.data.dataservice.source.contest.ContestsPagingSource
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.data.mapper.contest.ContestAmpBetMapper
import ru.syvevo.data.mapper.contest.ContestAmpMapper
import ru.syvevo.data.mapper.contest.ContestBetMapper
import ru.syvevo.data.mapper.contest.ContestDetailMapperNew
import ru.syvevo.data.mapper.contest.ContestMapperNew
import ru.syvevo.data.mapper.contest.ContestPredictionsMineMapper
import ru.syvevo.data.mapper.contest.SeasonLeagueMapper
import ru.syvevo.data.mapper.contest.toContestAdvantage
import ru.syvevo.data.mapper.contest.toContestPlayoffGridBet
import ru.syvevo.data.mapper.contest.toContestPlayoffGridBetBodyDto
import ru.syvevo.data.mapper.contest.toContestPlayoffGridBets
import ru.syvevo.data.util.emitFlow
import ru.syvevo.data.repository.createAmpBet1x2 as createAmpBet1x2Prediction
import ru.syvevo.data.repository.createAmpBetWhoScope as createAmpBetWhoScopePrediction
import ru.syvevo.domain.model.contests.AdvantageData
import ru.syvevo.domain.model.contests.ContestAdvantage
import ru.syvevo.domain.model.contests.ContestAdvantageBody
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.model.contests.ContestPlayoffGridBet
import ru.syvevo.domain.model.contests.ContestPlayoffGridBetBody
import ru.syvevo.domain.model.contests.ContestPlayoffGridBets
import ru.syvevo.domain.model.contests.ContestUpdatePlayoffGridBetBody
import ru.syvevo.domain.model.contests.PaginatedUIContestAmpBets
import ru.syvevo.domain.model.contests.SeasonLeagueModel
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIContestPredictionResultSnapshotItem
import ru.syvevo.domain.model.contests.UIContestPredictionsMine
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UICreateBetStatisticsAmp
import ru.syvevo.domain.model.contests.UICreteBetRequestModel
import ru.syvevo.domain.model.contests.UIStatisticResultItem
import ru.syvevo.domain.model.contests.UIStatisticsCreate
import ru.syvevo.domain.model.contests.UIStatisticsResult
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.domain.model.contests.UpdateAmpBetStatistics
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope
import ru.syvevo.domain.model.contests.mapToDomainModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.entities.request.contest.ContestPredictionPayload
import ru.syvevo.entities.request.contest.ContestPredictionRequest
import ru.syvevo.entities.response.contests.newApi.contests.PlayoffGridBetDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionResponse

/**
 * Registered as a single shared instance through the Koin annotation. The members marked internal
 * rather than private can be reached from anywhere in the same module.
 */
@Single
class ContestsRepositoryImpl(
    private val context: Context,
    private val service: ContestsService,
    private val serviceAmpApi: ContestsAmpServiceApi,
    internal val serviceNew: ContestsServiceNew,
    private val authService: UsersService,
    private val authServiceNew: UsersServiceNew,
    private val mapperAmp: ContestAmpMapper,
    private val mapperNew: ContestMapperNew,
    internal val dataStoreService: DataStoreService,
    private val mapperDetailNew: ContestDetailMapperNew,
    private val contestBetMapper: ContestBetMapper,
    internal val contestAmpBetMapper: ContestAmpBetMapper,
    private val contestPredictionsMineMapper: ContestPredictionsMineMapper,
    private val seasonLeagueMapper: SeasonLeagueMapper,
    private val contestMapper: ContestMapper,
) : ContestsRepository {

    /**
     * Holds the paging size for the newer contest list and the HTTP codes that may produce a
     * user-visible error toast.
     */
    companion object {
        /**
         * Used as both the page size and the initial load size, so the first load fetches 15 items
         * rather than the library's default of three pages.
         */
        private const val AMP_PAGE_SIZE = 15

        /** Коды ответа API, по которым показываем тост с [parseErrorMessage]. */
        private val PREDICTION_ERROR_CODES = setOf(400, 401, 403, 404, 409, 422, 503)
    }

    /**
     * The factory lambda runs each time Paging needs a fresh source, for example after
     * invalidation, so every source gets the same sportId and isActive filters. With
     * prefetchDistance 1, the next page is requested only when the list is scrolled to within one
     * item of the loaded end.
     */
    override fun getContestsAmpPaging(
        sportId: Int?,
        isActive: Boolean
    ): Pager<Int, UIContestsModel> = Pager(
        config = PagingConfig(
            pageSize = AMP_PAGE_SIZE,
            prefetchDistance = 1,
            enablePlaceholders = false,
            initialLoadSize = AMP_PAGE_SIZE
        ),
        pagingSourceFactory = {
            ContestsAmpApiPagingSource.Factory().create(
                service = serviceNew,
                mapper = mapperNew,
                sportId = sportId,
                isActive = isActive
            )
        }
    )

    /**
     * Pages the older contest service; filters and fields are passed unchanged to each new
     * ContestsPagingSource the factory creates.
     */
    override fun getContestsPaging(filters: String, fields: String): Pager<Int, UIContestsModel> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { ContestsPagingSource(service, contestMapper, filters, fields) }
        )

    /**
     * Emits a single detail model that combines the contest detail and its matches.
     */
    override fun getContestsAmpDetailBySlug(slug: String): Flow<UIContestDetailModel> {
        return emitFlow {
            getContestDetailCombined(slug)
        }
    }

    /**
     * Both requests run concurrently inside coroutineScope, so the total wait is roughly the
     * slower of the two. If either call throws, the scope cancels the other and the exception
     * propagates to the caller.
     */
    internal suspend fun getContestDetailCombined(slug: String): UIContestDetailModel =
        coroutineScope {
            val detailDeferred = async { serviceNew.getContestDetail(slug) }
            val matchesDeferred = async { serviceNew.getContestMatches(slug) }
            // The mapper receives both results together, so it only runs once both requests have
            // succeeded.
            mapperDetailNew.transform(detailDeferred.await(), matchesDeferred.await())
        }

    /**
     * Returns active contests as one flat list without paging, for callers that need a short list
     * of contests to choose from.
     */
    override fun getContestsAmp(exludeId: Long?): Flow<List<UIContestsModel>> = emitFlow {
        // this contest is never shown in the list
        val idExclude = 3543521L
        // Makes a single request for page 1 with up to 100 active contests across all sports, so
        // any contests beyond the first 100 are never seen here. A null items list yields an empty
        // list.
        serviceNew.getContestsList(
            category = "active",
            sport = "all",
            page = 1,
            pageSize = 100
        ).items?.mapNotNull { contestItem ->
            val itemId = contestItem.externalId ?: contestItem.id
            // The external id is preferred over the internal one. For example, an item with a null
            // externalId and id 42 is checked as 42. Items are dropped if they have no id, the
            // fixed excluded id, an id of zero, the caller's exludeId, or if they are marked
            // onlyInApp.
            if (
                itemId == null ||
                itemId == idExclude ||
                itemId == 0L ||
                itemId == exludeId ||
                contestItem.onlyInApp == true
            ) {
                null
            } else {
                mapperNew.transform(contestItem)
            }
        } ?: emptyList()
    }

    /**
     * Maps every bet returned for the filter string through contestBetMapper, keeping their order.
     */
    override fun getContestBets(filter: String) = emitFlow {
        service.getContestBets(filter).map { contestBet ->
            contestBetMapper.transform(contestBet)
        }
    }

    /**
     * Converts the UI request with mapToDomainModel before sending it, then maps the created bet
     * back to the UI model.
     */
    override fun createBet(
        uiCreteBetRequestModel: UICreteBetRequestModel
    ): Flow<UIContestBets> = emitFlow {
        val bet = service.createBet(
            uiCreteBetRequestModel.mapToDomainModel()
        )
        contestBetMapper.transform(bet)
    }

    /**
     * The update map is sent to the service as given, so the keys and values it contains decide
     * which fields change.
     */
    override fun updateBet(
        contestBetId: Long,
        uiUpdateBetRequest: Map<String, Any?>
    ): Flow<UIContestBets> = emitFlow {
        val bet = service.updateBet(contestBetId, uiUpdateBetRequest)
        contestBetMapper.transform(bet)
    }

    /**
     * Emits the user's own predictions for the contest identified by slug, as mapped by
     * contestPredictionsMineMapper.
     */
    override fun getContestPredictionsMine(slug: String): Flow<UIContestPredictionsMine> = emitFlow {
        val response = serviceNew.getContestPredictionsMine(slug)
        contestPredictionsMineMapper.transform(response)
    }

    /**
     * The competitionId is passed as the slug for the "my predictions" endpoint. The result is
     * always wrapped as page 1, with total equal to the number of converted bets, so the whole
     * list arrives as a single page.
     */
    override fun getContestAmpBetsExactScore(
        competitionId: String,
        sportId: Int,
        page: Int,
        perPage: Int
    ): Flow<PaginatedUIContestAmpBets> = emitFlow {
        val response = serviceNew.getContestPredictionsMine(competitionId)
        val uiContestPredictionsMine = contestPredictionsMineMapper.transform(response)
        val items = uiContestPredictionsMine.toUIContestAmpBets()
        PaginatedUIContestAmpBets(
            data = items,
            total = items.size,
            page = 1
        )
    }

    override fun createAmpBetExactScore(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> {
        return emitFlow {
            // A competitionId that is not numeric becomes 0 through toLongOrNull. The home and
            // away scores go into the payload under the correct_score mechanic.
            val uiContestPredictionResponse = createContestPrediction(
                ContestPredictionRequest(
                    competitionId = uiCreateBetAmp.competitionId.toLongOrNull() ?: 0L,
                    matchId = uiCreateBetAmp.matchId.toLong(),
                    sportId = uiCreateBetAmp.sportId.toInt(),
                    mechanic = "correct_score",
                    payload = ContestPredictionPayload(
                        home = uiCreateBetAmp.firstTeamScore,
                        away = uiCreateBetAmp.secondTeamScore,
                    )
                )
            )
            // The created prediction is mapped back to a single UIContestAmpBets for the caller.
            contestAmpBetMapper.transform(uiContestPredictionResponse)
        }
    }

    /**
     * Sends a create request rather than a dedicated update; the id argument is not part of the
     * request. Any missing competition, match or sport id is sent as 0.
     */
    override fun updateAmpBetExactScore(
        id: String,
        request: UpdateAmpBet
    ): Flow<UIContestAmpBets> = emitFlow {
        val uiContestPredictionResponse = createContestPrediction(
            ContestPredictionRequest(
                competitionId = request.competitionId?.toLong() ?: 0L,
                matchId = request.matchId?.toLong() ?: 0L,
                sportId = request.sportId?.toInt() ?: 0,
                mechanic = "correct_score",
                payload = ContestPredictionPayload(
                    home = request.firstTeamScore,
                    away = request.secondTeamScore
                )
            )
        )
        contestAmpBetMapper.transform(uiContestPredictionResponse)
    }

    /**
     * Uses the same "my predictions" request and conversion as the other bet lists, so the result
     * can contain predictions of any mechanic the endpoint returns.
     */
    override fun getContestAmpBetsStatistics(
        competitionId: String,
        sportId: Int,
    ): Flow<List<UIContestAmpBets>> = emitFlow {
        val response = serviceNew.getContestPredictionsMine(
            slug = competitionId,
        )
        val uiContestPredictionsMine = contestPredictionsMineMapper.transform(response)
        uiContestPredictionsMine.toUIContestAmpBets()
    }

    /**
     * Builds a statistics_forecasts prediction whose payload comes from
     * toContestPredictionPayload, where the two team scores are folded into a single exactScore
     * string.
     */
    override fun createAmpBetStatistics(uiCreateBet: UICreateBetStatisticsAmp): Flow<UIContestAmpBets> = emitFlow {
        val uiContestPredictionResponse = createContestPrediction(
            ContestPredictionRequest(
                competitionId = uiCreateBet.competitionId.toLongOrNull() ?: 0L,
                matchId = uiCreateBet.matchId.toLong(),
                sportId = uiCreateBet.sportId.toInt(),
                mechanic = "statistics_forecasts",
                payload = uiCreateBet.statistics.toContestPredictionPayload()
            )
        )
        contestAmpBetMapper.transform(uiContestPredictionResponse)
    }

    /**
     * Like the exact-score update, this goes through createContestPrediction, and missing ids are
     * sent as 0.
     */
    override fun updateAmpBetStatistics(
        id: String,
        request: UpdateAmpBetStatistics
    ): Flow<UIContestAmpBets> = emitFlow {
        val uiContestPredictionResponse = createContestPrediction(
            ContestPredictionRequest(
                competitionId = request.competitionId?.toLong() ?: 0L,
                matchId = request.matchId?.toLong() ?: 0L,
                sportId = request.sportId?.toInt() ?: 0,
                mechanic = "statistics_forecasts",
                payload = request.statistics.toContestPredictionPayload()
            )
        )
        contestAmpBetMapper.transform(uiContestPredictionResponse)
    }

    /**
     * Returns the same converted "my predictions" list as the statistics and exact-score readers.
     */
    override fun getContestAmpBets1x2(
        competitionId: String,
        sportId: Int,
    ): Flow<List<UIContestAmpBets>> = emitFlow {
        val response = serviceNew.getContestPredictionsMine(
            slug = competitionId,
        )
        val uiContestPredictionsMine = contestPredictionsMineMapper.transform(response)
        uiContestPredictionsMine.toUIContestAmpBets()
    }

    /**
     * Calls the import-aliased top-level function. Without the alias, a call named createAmpBet1x2
     * with the same argument would resolve to this member and call itself.
     */
    override fun createAmpBet1x2(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> = emitFlow {
        createAmpBet1x2Prediction(uiCreateBetAmp)
    }

    /**
     * The id argument is not forwarded; only the request is passed on.
     */
    override fun updateAmpBet1x2(
        id: String,
        request: UpdateAmpBet
    ): Flow<UIContestAmpBets> = emitFlow {
        // This one-argument call cannot bind to the two-argument override it sits in, because an
        // UpdateAmpBet cannot fill the String id parameter, so it resolves to a different
        // function.
        updateAmpBet1x2(request)
    }

    /**
     * Same "my predictions" read and conversion as the other bet-list readers.
     */
    override fun getContestAmpBetsWhoScope(
        competitionId: String,
        sportId: Int,
    ): Flow<List<UIContestAmpBets>> = emitFlow {
        val response = serviceNew.getContestPredictionsMine(
            slug = competitionId,
        )
        val uiContestPredictionsMine = contestPredictionsMineMapper.transform(response)
        uiContestPredictionsMine.toUIContestAmpBets()
    }

    /**
     * The alias avoids resolving to this same-named member, just as it does for the 1x2 create.
     */
    override fun createAmpBetWhoScope(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> = emitFlow {
        createAmpBetWhoScopePrediction(uiCreateBetAmp)
    }

    /**
     * Like the 1x2 update, this drops the id and calls a one-argument function with the same name.
     */
    override fun updateAmpBetWhoScope(
        id: String,
        request: UpdateAmpWhoScope
    ): Flow<UIContestAmpBets> = emitFlow {
        updateAmpBetWhoScope(request)
    }

    /**
     * The constructor arguments are positional. The row's user fields, bet and point sums,
     * position and the caller's type fill specific slots, and the rest are set to empty strings or
     * nulls.
     */
    override fun getUserCompetitions(
        page: Int,
        contestSlug: String,
        type: Int,
        tour: Long?
    ): Flow<List<UiUserCompetitions>> = emitFlow {
        // Read once before mapping, so each row's is-current flag compares that row's userId with
        // the same stored user id.
        val currentUserId = dataStoreService.getUserData().id
        // One leaderboard page of 100 per requested page, each row with its user, points and bets.
        serviceNew.getContestLeaderboard(contestSlug, page, 100, tour).items.orEmpty().map { item ->
            UiUserCompetitions(
                item.userId?.hashCode() ?: 0,
                item.userId?.toString(),
                item.user?.firstName,
                item.user?.lastName,
                item.user?.avatar,
                item.user?.initials,
                item.user?.label,
                "",
                null,
                item.userId.toString(),
                item.sumBets,
                item.sumPoints,
                "",
                null,
                null,
                item.userId == currentUserId,
                item.position,
                null,
                type
            )
        }
    }

    /**
     * Builds season-league rows by joining league standings with user profiles fetched in a single
     * batch request.
     */
    override fun getUserCompetitionsLeagues(
        page: Int,
        session: Int
    ): Flow<List<UiUserCompetitions>> = emitFlow {
        // The session argument is sent as the season id.
        val response = serviceAmpApi.getUserCompetitionsLeagues(page, seasonId = session)
        val leagues = response.data
        // Returns early, so no user lookup is made when the page has no leagues.
        if (leagues.isEmpty()) return@emitFlow emptyList()

        // Builds one id filter with duplicates removed and null ids skipped. For example, leagues
        // with user ids 5, 9 and 5 produce "ids:5,9".
        val ids = "ids:" + leagues.mapNotNull { it.userId }.distinct().joinToString(",")
        val users = authService.getUsers(ids)
        val currentUserId = dataStoreService.getUserData().id
        // User ids are converted to Int keys, and each league's string userId is parsed with
        // toIntOrNull for the lookup. A league whose user is not in the response still gets a row,
        // with null profile fields.
        val usersById = users.associateBy { it.id?.toInt() }

        // Each row carries the response total, the league's season id and its competition count.
        // Bet sum and type are fixed at 0.
        leagues.map { league ->
            val user = usersById[league.userId?.toIntOrNull()]
            UiUserCompetitions(
                league.userId?.hashCode() ?: 0,
                league.userId,
                user?.firstName,
                user?.lastName,
                user?.avatar?.thumbnailUri,
                user?.initials,
                user?.label,
                "",
                user?.isHandicapper,
                league.userId.toString(),
                0,
                league.points,
                "",
                league.seasonId?.toLong(),
                null,
                user?.id == currentUserId,
                league.position,
                response.total,
                0,
                competitionCount = league.competitionCount
            )
        }
    }

    /**
     * Returns the user's leaderboard position in the contest, or 0 when it cannot be determined.
     */
    override suspend fun getCurrentUserCompetitionsDataForForecastLeague(
        contestSlug: String,
        userId: String
    ): Int {
        // A blank slug, the "-1" slug or a blank userId returns 0 without making a network call.
        if (contestSlug.isBlank() || contestSlug == "-1") return 0
        if (userId.isBlank()) return 0
        // Only the first 100 rows of page 1 are searched, so a user ranked lower than that gets 0.
        // A row matches if its userId equals the numeric parse of userId or if its string form
        // equals userId.
        val matchedItem = serviceNew.getContestLeaderboard(
            contestSlug,
            1,
            100,
            null
        ).items?.firstOrNull { item ->
            item.userId == userId.toLongOrNull() ||
                item.userId?.toString() == userId
        }
        // A null position, or no matching row, also yields 0.
        return matchedItem?.position ?: 0
    }

    /**
     * Uses the plain flow builder, so an empty access token completes the flow without emitting
     * anything.
     */
    override fun getCurrentUserCompetitions(
        contestSlug: String,
        type: Int,
        tour: Long?
    ): Flow<UiUserCompetitions> = flow {
        // Without an access token nothing is emitted (no current user) and no call is made.
        if (dataStoreService.getUserData().accessToken.isEmpty()) return@flow
        // The profile is fetched first, because its id is needed to find the user's row in the
        // leaderboard.
        val user = authServiceNew.getCurrentUser()
        // Only the first 100 rows of page 1 are searched. If the user is not among them, the
        // position is null, but the profile row is still emitted.
        val item = serviceNew.getContestLeaderboard(contestSlug, 1, 100, tour).items
            ?.firstOrNull { it.userId == user.id }
        // The row is always flagged as the current user, and its points slot is left null.
        emit(UiUserCompetitions(
            0,
            user.id?.toString(),
            user.firstName,
            user.lastName,
            user.avatar,
            user.initials,
            user.label,
            "",
            user.isHandicapper,
            user.id.toString(),
            0,
            null,
            "",
            null,
            null,
            true,
            item?.position,
            null,
            0
        ))
    }

    /**
     * Unlike the leaderboard variant, this emits null when there is no access token, instead of
     * emitting nothing.
     */
    override fun getCurrentUserCompetitionsLeagues(session: Int): Flow<UiUserCompetitions?> = emitFlow {
        // The null is the block's result, so collectors receive a null instead of an empty flow.
        if (dataStoreService.getUserData().accessToken.isEmpty()) return@emitFlow null
        val user = authServiceNew.getCurrentUser()
        // Only the first league entry returned for this user and season is used. If there is none,
        // the league fields below become null, except the string id, which becomes "null" because
        // toString is called on a nullable value.
        val league = serviceAmpApi.getCurrentUserCompetitionsLeagues(user.id, session).data.firstOrNull()

        // relative avatar paths are resolved against the site host
        val avatar = if (user.avatar.isNullOrEmpty() || user.avatar?.contains("http") == true) {
            // A null or empty avatar is passed through as is, and so is any value containing
            // "http". Any other value is treated as a path and prefixed with the fixed host.
            user.avatar
        } else {
            "https://sports-portal.example" + (user.avatar ?: "")
        }

        // Combines the current user's profile with the league's id, points, season, position and
        // competition count; the row is always flagged as the current user.
        UiUserCompetitions(
            0,
            league?.userId,
            user.firstName,
            user.lastName,
            avatar,
            user.initials,
            user.label,
            "",
            user.isHandicapper,
            league?.userId.toString(),
            0,
            league?.points,
            "",
            league?.seasonId?.toLong(),
            null,
            true,
            league?.position,
            null,
            0,
            competitionCount = league?.competitionCount
        )
    }

    /**
     * Maps each league's attributes through seasonLeagueMapper. A null data list yields an empty
     * list.
     */
    override fun getContestsAmpLeagues(): Flow<List<SeasonLeagueModel>> = emitFlow {
        serviceAmpApi.getContestsLeagues().data?.map {
            seasonLeagueMapper.transform(data = it.attributes)
        } ?: emptyList()
    }

    /**
     * Any null results from mapperNew.transform are dropped by mapNotNull, and a null items list
     * gives an empty list.
     */
    override fun getContestsByMatch(
        matchId: Int,
        sportId: Int
    ): Flow<List<UIContestsModel>> = emitFlow {
        serviceNew.getContestsByMatch(
            matchId = matchId,
            sportId = sportId
        ).items?.mapNotNull {
            mapperNew.transform(it)
        } ?: emptyList()
    }

    /**
     * The tourId passed in is copied into the result as is, rather than read from the response.
     */
    override fun getContestAdvantages(
        slug: String,
        tourId: Long?
    ): Flow<ContestAdvantages> = emitFlow {
        serviceNew.getContestAdvantagesMine(
            slug = slug,
            tourId = tourId
        ).let {
            // Each advantage item is mapped positionally, with pointsAwarded filling two of the
            // slots. Missing items give an empty data list.
            ContestAdvantages(
                data = it.items?.map { item ->
                    AdvantageData(
                        item.advantageId?.toString(),
                        null,
                        item.pointsAwarded,
                        null,
                        item.tourId,
                        item.status,
                        item.completedAt,
                        item.pointsAwarded,
                    )
                } ?: emptyList(),
                tourId = tourId
            )
        }
    }

    /**
     * Sends the slug and advantage id from the body and converts the response with
     * toContestAdvantage.
     */
    override fun checkContestAdvantage(
        contestAdvantageBody: ContestAdvantageBody
    ): Flow<ContestAdvantage> = emitFlow {
        serviceNew.checkContestAdvantage(
            slug = contestAdvantageBody.slug,
            advantageId = contestAdvantageBody.advantageId
        ).toContestAdvantage()
    }

    /**
     * Collects every page of playoff-grid bets for one playoff stage and returns them as a single
     * combined response.
     */
    override suspend fun getPlayoffGridBets(
        competitionId: String,
        playoffId: Long,
        stageId: Long
    ): ContestPlayoffGridBets {
        // The page size is fixed at 100, so for example 230 bets take three requests: 100, 100 and
        // 30.
        val pageSize = 100
        val allData = mutableListOf<PlayoffGridBetDto>()
        var page = 1

        // The loop ends only through the return below, once enough rows have been gathered or a
        // page comes back empty.
        while (true) {
            val response = serviceAmpApi.getPlayoffGridBets(
                competitionId = competitionId,
                playoffId = playoffId,
                stageId = stageId,
                page = page,
                perPage = pageSize
            )
            // Pages are appended in request order, so the combined list keeps the server's page
            // ordering.
            allData += response.data
            // A missing total counts as 0, so the stop check below passes after the first page,
            // and no further pages are requested.
            val total = response.total ?: 0
            // The empty-page check also stops the loop when the server's total is higher than the
            // number of rows it actually returns.
            if (allData.size >= total || response.data.isEmpty()) {
                // The last response is reused as a template. Its page is reset to 1, and its total
                // is replaced with the number of rows actually collected.
                return response.copy(
                    page = 1,
                    total = allData.size,
                    data = allData // 👈 клеим общий список
                ).toContestPlayoffGridBets()
            }
            // Only reached when more rows are expected than have arrived so far.
            page += 1
        }
    }

    /**
     * Converts the body to its DTO, posts it, and maps the created bet back to the domain model.
     */
    override suspend fun createPlayoffGridBet(
        contestPlayoffGridBetBody: ContestPlayoffGridBetBody
    ): ContestPlayoffGridBet {
        return serviceAmpApi.createPlayoffGridBet(
            contestPlayoffGridBetBodyDto = contestPlayoffGridBetBody.toContestPlayoffGridBetBodyDto()
        ).toContestPlayoffGridBet()
    }

    /**
     * The update body goes through the same DTO conversion function name as the create body, and
     * the id is sent separately.
     */
    override suspend fun updatePlayoffGridBet(
        id: String,
        contestUpdatePlayoffGridBetBody: ContestUpdatePlayoffGridBetBody
    ): ContestPlayoffGridBet {
        return serviceAmpApi.updatePlayoffGridBet(
            id = id,
            contestUpdatePlayoffGridBetBodyDto = contestUpdatePlayoffGridBetBody.toContestPlayoffGridBetBodyDto()
        ).toContestPlayoffGridBet()
    }

    /**
     * Turns each of the user's predictions into a UIContestAmpBets, whatever its mechanic. It
     * resolves the team scores, the goal sequence and the per-statistic results. The id and userId
     * are set to empty strings, and the team ids are set to 0.
     */
    private fun UIContestPredictionsMine.toUIContestAmpBets(): List<UIContestAmpBets> {
        return predictions.map { prediction ->
            val payload = prediction.payload

            // The home score comes first from a pick parsed as a score pair. If that fails, a
            // known pick token is used, or the outcome when pick is null. For example, "X" gives 1
            // and "W2" gives 0. Any other value falls back to the first element of score.
            val fallbackHome = prediction.pick
                ?.toString()
                ?.let { text -> text.parseScorePair()?.first }
                ?: when (prediction.pick?.toString() ?: prediction.outcome) {
                    "1", "X", "W1" -> 1
                    "2", "W2" -> 0
                    "1:0" -> 1
                    "0:1" -> 0
                    "1:1" -> 1
                    else -> prediction.score.getOrNull(0)
                }
            // The away score is resolved the same way. For example, pick "2-1" gives 1, and a null
            // pick with outcome "W2" gives 1. The "1:0"-style branches apply only when pick is
            // null and the outcome holds that text, because a pick in that form is already parsed
            // above.
            val fallbackAway = prediction.pick
                ?.toString()
                ?.let { text -> text.parseScorePair()?.second }
                ?: when (prediction.pick?.toString() ?: prediction.outcome) {
                    "1", "W1" -> 0
                    "2", "X", "W2" -> 1
                    "1:0" -> 0
                    "0:1" -> 1
                    "1:1" -> 1
                    else -> prediction.score.getOrNull(1)
                }

            // Splitting the payload's exactScore on ":" lets a string such as "3:1" supply the
            // scores when the payload has no explicit home or away value.
            val parts = payload?.exactScore?.split(":")

            // The priority order is payload.home, then the first part of exactScore, then
            // fallbackHome, then 0. For example, a null home with exactScore "3:1" gives 3.
            val firstTeamScore = payload?.home
                ?: parts?.getOrNull(0)?.toIntOrNull()
                ?: fallbackHome
                ?: 0

            // The away score follows the same chain, using the second part of exactScore.
            val secondTeamScore = payload?.away
                ?: parts?.getOrNull(1)?.toIntOrNull()
                ?: fallbackAway
                ?: 0

            // payload goals or goalOrder (home/away -> 1/2)
            val goals = payload?.goals ?: prediction.goalOrder
            // Tokens are matched case-insensitively. For example, ["Home", "2", "x"] becomes [1,
            // 2, 0], because an unknown token that is not a number maps to 0.
            val teamPoss = goals.map { pos ->
                when (pos.lowercase()) {
                    "1", "home" -> 1
                    "2", "away" -> 2
                    else -> pos.toIntOrNull() ?: 0
                }
            }

            // May be null before results exist, in which case every statistic item below gets 0
            // points unless the user made a bet on it.
            val resultSnapshot = prediction.resultSnapshot

            // Only statistics_forecasts predictions get per-statistic items. Other mechanics carry
            // just the two team scores.
            val statisticsResult = if (prediction.mechanic == "statistics_forecasts") {
                UIStatisticsResult(
                    corners = mapStatisticResultItem(
                        name = "corners",
                        userBet = payload?.corners,
                        snapshotItem = resultSnapshot?.corners
                    ),
                    penalty = mapStatisticResultItem(
                        name = "penalty",
                        userBet = payload?.penalty,
                        snapshotItem = resultSnapshot?.penalty
                    ),
                    redCards = mapStatisticResultItem(
                        name = "redCards",
                        userBet = payload?.redCards,
                        snapshotItem = resultSnapshot?.redCards
                    ),
                    exactScore = mapStatisticResultItem(
                        name = "exactScore",
                        userBet = payload?.exactScore,
                        snapshotItem = resultSnapshot?.exactScore
                    ),
                    shotsTarget = mapStatisticResultItem(
                        name = "shotsTarget",
                        userBet = payload?.shotsTarget,
                        snapshotItem = resultSnapshot?.shotsTarget
                    ),
                    yellowCards = mapStatisticResultItem(
                        name = "yellowCards",
                        userBet = payload?.yellowCards,
                        snapshotItem = resultSnapshot?.yellowCards
                    ),
                    firstTeamScore = firstTeamScore,
                    secondTeamScore = secondTeamScore,
                )
            } else {
                // The same resolved scores are used here, so the statistics object and the bet
                // always agree on the score.
                UIStatisticsResult(
                    firstTeamScore = firstTeamScore,
                    secondTeamScore = secondTeamScore
                )
            }

            // A prediction is treated as processed only when its state is exactly "finished". A
            // missing submittedAt becomes an empty string for createdAt and userUpdatedAt, but
            // stays null for updatedAt.
            UIContestAmpBets(
                id = "",
                competitionId = competitionId.toString(),
                userId = "",
                sportId = prediction.sportId.toInt(),
                matchId = prediction.matchId.toInt(),
                betType = prediction.mechanic,
                firstTeamId = 0,
                secondTeamId = 0,
                firstTeamScore = firstTeamScore,
                secondTeamScore = secondTeamScore,
                goalSequence = teamPoss,
                points = prediction.points?.toInt() ?: 0,
                isProcessed = prediction.state == "finished",
                createdAt = prediction.submittedAt ?: "",
                updatedAt = prediction.submittedAt,
                userUpdatedAt = prediction.submittedAt ?: "",
                statistics = statisticsResult,
                isDoublePoints = prediction.bonusDouble,
                isOnlyCorrectPrediction = prediction.bonusOnlyCorrect,
                isScoringBestResultsBet = null
            )
        }
    }

    /**
     * Builds one statistic row from the user's bet and the result snapshot for that statistic.
     */
    private fun mapStatisticResultItem(
        name: String,
        userBet: String?,
        snapshotItem: UIContestPredictionResultSnapshotItem?
    ): UIStatisticResultItem? {
        // The row is omitted only when there is neither a bet nor a snapshot. A bet without a
        // snapshot produces a row with 0 points and null answers.
        if (userBet == null && snapshotItem == null) return null
        return UIStatisticResultItem(
            name,
            snapshotItem?.points ?: 0,
            userBet,
            snapshotItem?.correctAnswer,
            snapshotItem?.actual
        )
    }

    /**
     * Converts statistics input into the request payload, leaving the home and away fields unset.
     */
    private fun UIStatisticsCreate.toContestPredictionPayload(): ContestPredictionPayload {
        return ContestPredictionPayload(
            exactScore = if (firstTeamScore != null && secondTeamScore != null) {
                "$firstTeamScore:$secondTeamScore"
            } else {
                // exactScore is sent only when both scores are present. For example, 2 and 0
                // become "2:0", and a single missing score sends null.
                null
            },
            penalty = penalty,
            redCards = redCards,
            corners = corners,
            yellowCards = yellowCards,
            shotsTarget = shotsTarget
        )
    }

    /**
     * Parses a text score into a pair, or returns null when it is not exactly two integers.
     */
    private fun String.parseScorePair(): Pair<Int, Int>? {
        // Either separator is accepted, so "2:1", "2-1" and " 2 - 1 " all give (2, 1).
        val parts = this.split(":", "-")
        // Inputs with more parts, such as "1:2:3", are rejected, and so is a plain token such as
        // "X".
        if (parts.size != 2) return null
        val home = parts[0].trim().toIntOrNull()
        val away = parts[1].trim().toIntOrNull()
        return if (home != null && away != null) Pair(home, away) else null
    }

    /**
     * Single entry point for sending exact-score and statistics predictions. An HttpException may
     * trigger a toast and is then rethrown unchanged, so callers still see the failure. Other
     * exceptions pass through without a toast.
     */
    internal suspend fun createContestPrediction(request: ContestPredictionRequest): ContestPredictionResponse {
        try {
            return serviceNew.createContestPrediction(request)
        } catch (e: HttpException) {
            handlePredictionError(e)
            throw e
        }
    }

    /**
     * Shows a short toast containing the server's message. It is silent when the code is not in
     * the set, when the body is empty, or when the body has no usable message.
     */
    private suspend fun handlePredictionError(e: HttpException) {
        if (e.code() in PREDICTION_ERROR_CODES) {
            val errorBody = getErrorBodyString(e)
            if (!errorBody.isNullOrBlank()) {
                val message = parseErrorMessage(errorBody)
                if (!message.isNullOrBlank()) {
                    // The toast is created and shown on the main dispatcher, because this function
                    // can be reached from a background coroutine.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Any failure while reading the body gives null, so error handling never throws a second
     * exception.
     */
    private fun getErrorBodyString(e: HttpException): String? = runCatching {
        // Returns null from the whole function when the response or its error body is missing.
        val source = e.response()?.errorBody()?.source() ?: return null
        // Asks the source to buffer the whole body before reading it, so the clone below contains
        // everything.
        source.request(Long.MAX_VALUE)
        // clone so the error body stays readable for other consumers
        source.buffer.clone().readUtf8()
    }.getOrNull()

    /**
     * Reads the top-level "message" field of a JSON error body. For example, {"message":"Too
     * late"} gives "Too late".
     */
    private fun parseErrorMessage(jsonString: String): String? = runCatching {
        // optString returns an empty string when the key is absent, which the next line turns into
        // null. Malformed JSON throws inside runCatching and also yields null.
        val message = JSONObject(jsonString).optString("message")
        if (message.isBlank()) null else message
    }.getOrNull()

}
