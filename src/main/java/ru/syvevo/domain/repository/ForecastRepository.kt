/*
 * Declares the forecast data contract: sport and tournament types, event odds, single forecasts by
 * id or slug, search, counts, the top stake, forecast creation and a paged forecast list. Every
 * member returns a Flow or a Pager, so nothing here suspends, and the work runs only when the
 * caller collects.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.forecast.UICreatedForecastModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.forecast.UILeagueTypeModel
import ru.syvevo.domain.model.forecast.UISearchForecastItemModel
import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.model.oddsEvent.UIOddsEventNew
import ru.syvevo.entities.request.forecast.CreateForecastRequest

interface ForecastRepository {
    fun getSportTypes(): Flow<List<UILeagueTypeModel>>
    fun getOddsEvent(eventId: String): Flow<UIOddsEvent>
    fun getOddsEventNew(eventId: String): Flow<UIOddsEventNew>
    fun getSingleForecast(forecastId: Long): Flow<UISingleForecastModel>
    fun getSingleForecastBySlug(forecastSlug: String): Flow<UISingleForecastModel>
    /**
     * tournamentId is the only nullable argument, so it may be null while sportId, userId and
     * competitionId must always be given.
     */
    fun getForecastNewModel(sportId: Int, userId: String, competitionId: String, tournamentId: Int?): Flow<ForecastNewModel>
    fun getTopStake(): Flow<UITopStakeModel>
    fun searchForecasts(query: String): Flow<List<UISearchForecastItemModel>>
    fun getForecasts(filter: String): Flow<List<UIForecastModel>>
    fun getForecastsCount(id: Long, period: String?): Flow<Int>
    fun getTournamentsTypes(filters: Map<String, String>): Flow<List<UILeagueTypeModel>>
    /**
     * Takes the whole request entity rather than separate fields and emits the created model
     * through a Flow.
     */
    fun createForecastRequest(
        request: CreateForecastRequest
    ): Flow<UICreatedForecastModel>

    /**
     * addThirdItemForViewType defaults to false, so callers that leave it out get that setting.
     * filters is a string map, as in getTournamentsTypes.
     */
    fun getForecastsPagingNew(
        filters: Map<String, String>,
        addThirdItemForViewType: Boolean = false
    ): Pager<Int, UIForecastModel>
}
