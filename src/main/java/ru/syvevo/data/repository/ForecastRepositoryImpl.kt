/*
 * Serves forecast data to the domain layer from several API services. Lists, search, single
 * forecasts, counts, sport and tournament types, and forecast creation are wrapped in emitFlow and
 * mapped to UI models, while scrolling lists go through a Paging 3 Pager backed by
 * ForecastsPagingSourceNew. Odds events are fetched from URLs built here and passed to their own
 * mappers. getForecastNewModel is the most involved path: it reads the user's contest predictions,
 * batch-loads forecast details for scored entries, and merges both into one ForecastNewModel with
 * scored items first. No mutable state is kept between calls.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.ContestsServiceNew
import ru.syvevo.data.dataservice.apiservice.ForecastService
import ru.syvevo.data.dataservice.apiservice.ForecastServiceNew
import ru.syvevo.data.dataservice.apiservice.NewApiService
import ru.syvevo.data.dataservice.source.forecast.ForecastsPagingSourceNew
import ru.syvevo.data.mapper.forecastMapper.CreatedForecastMapper
import ru.syvevo.data.mapper.forecastMapper.ForecastMapper
import ru.syvevo.data.mapper.forecastMapper.ForecastMapperNew
import ru.syvevo.data.mapper.forecastMapper.SearchForecastItemMapper
import ru.syvevo.data.mapper.forecastMapper.SingleForecastMapper
import ru.syvevo.data.mapper.forecastMapper.SportTypeMapper
import ru.syvevo.data.mapper.forecastMapper.TopStakeMapper
import ru.syvevo.data.mapper.oddsEvent.OddsEventMapper
import ru.syvevo.data.mapper.oddsEvent.OddsEventNewMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.forecast.UICreatedForecastModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.domain.model.forecast.new_forecast.Data
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.model.forecast.new_forecast.User
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.request.forecast.CreateForecastRequest

/**
 * Number of items requested by getForecasts, which always asks for page 1 only.
 */
const val PAGE_SIZE = 10

@Single
internal class ForecastRepositoryImpl(
    private val forecastService: ForecastService,
    private val forecastServiceNew: ForecastServiceNew,
    private val contestsServiceNew: ContestsServiceNew,
    private val newApiService: NewApiService,
    private val forecastMapper: ForecastMapper,
    private val forecastMapperNew: ForecastMapperNew,
    private val createForecastMapper: CreatedForecastMapper,
    private val searchForecastItemMapper: SearchForecastItemMapper,
    private val sportTypeMapper: SportTypeMapper,
    private val oddsEventMapper: OddsEventMapper,
    private val oddsEventNewMapper: OddsEventNewMapper,
    private val singleForecastMapper: SingleForecastMapper,
    private val topStakeMapper: TopStakeMapper
) : ForecastRepository {

    /**
     * Returns at most the first PAGE_SIZE results for filter, with type and fields sent as null;
     * later pages cannot be reached through this method.
     */
    override fun getForecasts(filter: String): Flow<List<UIForecastModel>> =
        emitFlow {
            forecastService.getForecasts(
                query = filter,
                pageNumber = 1,
                pageSize = PAGE_SIZE,
                type = null,
                fields = null
            ).results.map(forecastMapper::transform)
        }

    /**
     * Runs one search request and maps every item of its list with searchForecastItemMapper.
     */
    override fun searchForecasts(query: String): Flow<List<UISearchForecastItemModel>> =
        emitFlow {
            forecastServiceNew.searchForecasts(query).list.map(searchForecastItemMapper::transform)
        }

    /**
     * Pages hold 20 items, and the initial load is also 20 instead of the library's default of
     * three pages; the prefetch distance stays at its default, which equals the page size. filters
     * and addThirdItemForViewType are captured once, and the factory creates a new
     * ForecastsPagingSourceNew on every invalidation, as Paging requires.
     */
    override fun getForecastsPagingNew(filters: Map<String, String>, addThirdItemForViewType: Boolean): Pager<Int, UIForecastModel> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                ForecastsPagingSourceNew(
                    forecastServiceNew,
                    forecastMapperNew,
                    filters,
                    addThirdItemForViewType
                )
            }
        )

    /**
     * Both this method and getSportTypes map every returned entry through
     * sportTypeMapper.toUILeagueTypeModel, so tournaments and sports end up in the same UI model
     * type.
     */
    override fun getTournamentsTypes(filters: Map<String, String>): Flow<List<UILeagueTypeModel>> =
        emitFlow {
            forecastServiceNew.getTournamentsTypes(filters)
                .map(sportTypeMapper::toUILeagueTypeModel)
        }

    override fun getSportTypes(): Flow<List<UILeagueTypeModel>> =
        emitFlow {
            forecastServiceNew.getSportsTypes().map(sportTypeMapper::toUILeagueTypeModel)
        }

    /**
     * Places the event id in the query string of a fixed absolute URL and hands the whole URL to
     * the service. Only the first event in the returned list is used, and an empty list passes
     * null to oddsEventMapper.
     */
    override fun getOddsEvent(eventId: String): Flow<UIOddsEvent> =
        emitFlow {
            val url = "https://api.odds.ru/cm/v1/ru/events.json?eventIds=$eventId"
            oddsEventMapper.transform(forecastService.getOddsEvent(url).firstOrNull())
        }

    /**
     * Unlike getOddsEvent, the id goes into the URL path and the response is a single event, which
     * is handed to oddsEventNewMapper as a whole.
     */
    override fun getOddsEventNew(eventId: String): Flow<UIOddsEventNew> =
        emitFlow {
            val url = "https://api.odds.ru/cm/v1/ru/events/${eventId}.json"
            oddsEventNewMapper.transform(forecastService.getOddsEventNew(url))
        }

    override fun getSingleForecast(forecastId: Long): Flow<UISingleForecastModel> =
        emitFlow {
            singleForecastMapper.toUISingleForecastModel(
                forecastServiceNew.getSingleForecast(forecastId)
            )
        }

    /**
     * Same mapping as getSingleForecast, except the forecast is looked up by slug instead of by
     * numeric id.
     */
    override fun getSingleForecastBySlug(forecastSlug: String): Flow<UISingleForecastModel> =
        emitFlow {
            singleForecastMapper.toUISingleForecastModel(
                forecastServiceNew.getSingleForecastBySLug(forecastSlug)
            )
        }

    /**
     * Reads only the count from the response's pagination block; a missing pagination block or
     * count is resolved by orDefault.
     */
    override fun getForecastsCount(id: Long, period: String?): Flow<Int> =
        emitFlow {
            forecastServiceNew.getForecastsCount(id, period).pagination?.count.orDefault()
        }

    /**
     * Posts the request unchanged to forecastServiceNew and maps the server's reply into the
     * created-forecast model.
     */
    override fun createForecastRequest(
        request: CreateForecastRequest
    ): Flow<UICreatedForecastModel> =
        emitFlow {
            createForecastMapper.transform(forecastServiceNew.createForecast(request))
        }

    override fun getTopStake(): Flow<UITopStakeModel> =
        emitFlow {
            topStakeMapper.transform(forecastServiceNew.getTopStake())
        }

    /**
     * Builds the user's forecasts for competitionId from one contest response. sportId and
     * tournamentId are used only as fallbacks for entries whose own sport or tour is missing,
     * userId is copied onto every entry, and user is always an empty User().
     */
    override fun getForecastNewModel(
        sportId: Int,
        userId: String,
        competitionId: String,
        tournamentId: Int?
    ): Flow<ForecastNewModel> =
        emitFlow {
            val response = contestsServiceNew.getContestPredictionsMine(competitionId)
            // Both lists default to empty when the response leaves them null, so a contest with
            // neither list yields a model with total 0.
            val scoredForecasts = response.scoredForecasts.orEmpty()
            val predictions = response.predictions.orEmpty()
            // associateBy keeps only the last prediction for each matchId, so duplicate
            // predictions for one match collapse to one entry. A null matchId is a valid key, but
            // scored forecasts without a matchId skip the lookup and never pick up such a
            // prediction.
            val predictionsByMatchId = predictions.associateBy { it.matchId }

            // distinct keeps repeated ids out of the batch request even when several scored
            // entries point to the same forecast; each of those entries still gets its own Data
            // item.
            val forecastIds = scoredForecasts.mapNotNull { it.forecastId }.distinct()
            // Forecast details are optional: a failed lookup leaves them empty
            val forecastsById = if (forecastIds.isEmpty()) {
                emptyMap()
            } else {
                // runCatching would also catch coroutine cancellation, so CancellationException is
                // rethrown to let the surrounding coroutine stop. Any other failure leaves the
                // details empty, and entries fall back to scored values such as coefficient and
                // outcome.
                runCatching {
                    forecastServiceNew.getForecastsByIds(forecastIds)
                        .data.orEmpty()
                        .associateBy { it.id }
                }.getOrElse { error ->
                    if (error is CancellationException) throw error
                    emptyMap()
                }
            }

            // A prediction whose match already has a scored entry is left out of the second list
            // so no match appears twice. Unscored predictions are appended with no id,
            // coefficient, text or profit, and their betStatus falls back to "none" rather than
            // "not_calculated". Predictions with a null matchId are dropped.
            val scoredMatchIds = scoredForecasts.mapNotNull { it.matchId }.toSet()

            // Each field prefers the most specific source. For tournamentId that is the scored
            // tourId, then the prediction's, then the argument, so a null scored tourId and a
            // prediction tourId of 7 give 7. profit is kept only when moderation is "passed".
            val scoredModels = scoredForecasts.map { scored ->
                val prediction = scored.matchId?.let { predictionsByMatchId[it] }
                // forecast is null when no forecastIds existed or the batch request failed, so
                // coefficient, text and bet use their fallbacks. coefficient prefers the
                // forecast's oddsUser over the scored coefficient, text uses a non-blank rationale
                // and otherwise the title, and bet uses a non-blank forecast bet, then
                // betDescription, then the scored outcome.
                val forecast = scored.forecastId?.let(forecastsById::get)
                Data(
                    id = scored.forecastId?.toString(),
                    userId = userId,
                    user = User(),
                    competitionId = competitionId,
                    tournamentId = scored.tourId?.toInt() ?: prediction?.tourId?.toInt() ?: tournamentId,
                    matchId = scored.matchId?.toInt(),
                    sportId = scored.sportId?.toInt() ?: sportId,
                    betType = prediction?.mechanic ?: scored.outcome,
                    coefficient = forecast?.oddsUser ?: scored.coefficient,
                    text = forecast?.rationale?.takeIf { it.isNotBlank() }
                        ?: forecast?.title,
                    bet = forecast?.bet?.takeIf { it.isNotBlank() }
                        ?: forecast?.betDescription
                        ?: scored.outcome,
                    eventTitle = prediction?.leagueName,
                    eventTime = prediction?.kickoff,
                    firstTeamLogo = prediction?.homeLogo,
                    secondTeamLogo = prediction?.awayLogo,
                    firstTeamName = prediction?.homeTeam,
                    secondTeamName = prediction?.awayTeam,
                    eventStatus = prediction?.status,
                    profit = scored.profit
                        ?.toInt()
                        ?.takeIf { scored.moderation == "passed" },
                    betStatus = when {
                        // Moderation is checked before outcome, so moderation "failed" with
                        // outcome "win" gives "failed". When moderation is neither "none" nor
                        // "failed", an outcome other than refund, win or lose, including null,
                        // gives "not_calculated".
                        scored.moderation == "none" -> "none"
                        scored.moderation == "failed" -> "failed"
                        scored.outcome == "refund" -> "refund"
                        scored.outcome == "win" -> "win"
                        scored.outcome == "lose" -> "lose"
                        else -> "not_calculated"
                    },
                    updatedAt = scored.submittedAt,
                    isScoringBestResultsBet = null,
                    isDoublePoints = prediction?.bonusDouble
                )
            }

            // Predictions that have no scored forecast yet are appended as they are
            val predictionModels = predictions
                .filter { it.matchId != null && it.matchId !in scoredMatchIds }
                .map { prediction ->
                    Data(
                        id = null,
                        userId = userId,
                        user = User(),
                        competitionId = competitionId,
                        tournamentId = prediction.tourId?.toInt() ?: tournamentId,
                        matchId = prediction.matchId?.toInt(),
                        sportId = prediction.sportId?.toInt() ?: sportId,
                        betType = prediction.mechanic ?: prediction.outcome,
                        coefficient = null,
                        text = null,
                        bet = prediction.outcome,
                        eventTitle = prediction.leagueName,
                        eventTime = prediction.kickoff,
                        firstTeamLogo = prediction.homeLogo,
                        secondTeamLogo = prediction.awayLogo,
                        firstTeamName = prediction.homeTeam,
                        secondTeamName = prediction.awayTeam,
                        eventStatus = prediction.status,
                        profit = null,
                        betStatus = when (prediction.outcome) {
                            "refund" -> "refund"
                            "win" -> "win"
                            "lose" -> "lose"
                            else -> "none"
                        },
                        updatedAt = prediction.submittedAt,
                        isScoringBestResultsBet = null,
                        isDoublePoints = prediction.bonusDouble
                    )
                }

            // Capacity covers both lists up front; scored entries come first, then unscored
            // predictions, each in its response order.
            val data = ArrayList<Data>(scoredModels.size + predictionModels.size).apply {
                addAll(scoredModels)
                addAll(predictionModels)
            }

            // page is always 1 and total equals the number of merged entries, so the whole result
            // arrives as a single page.
            ForecastNewModel(
                page = 1,
                total = data.size,
                data = data
            )
        }
}
