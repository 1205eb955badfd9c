/*
 * Declares the forecast API calls: creating a forecast, paged and filtered lists, lookup by id, by
 * slug or by a list of ids, forecaster ratings, and the sport, tournament and top-stake reference
 * data. Only createForecast and getForecasts carry the isAuthorizable header. Several list calls
 * reach the same forecasts path and differ only in which filter keys they send and which response
 * type they parse.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.syvevo.data.model.new_forecast.ForecastsByIdsResponse
import ru.syvevo.data.model.new_forecast.SingleForecastResponseNew
import ru.syvevo.entities.request.forecast.CreateForecastRequest
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.forecast.CreatedForecastResponse
import ru.syvevo.entities.response.forecast.ForecastResponseNew
import ru.syvevo.entities.response.forecast.ForecastStateResponse
import ru.syvevo.entities.response.forecast.ForecasterResponseNew
import ru.syvevo.entities.response.forecast.SearchForecastsResponseNew
import ru.syvevo.entities.response.forecast.SportTypeResponseNew
import ru.syvevo.entities.response.forecast.TopStakeResponse
import ru.syvevo.entities.response.forecast.TournamentTypeResponseNew

interface ForecastServiceNew {

    @POST("forecasts")
    @Headers("isAuthorizable: true")
    suspend fun createForecast(
        @Body forecastRequest: CreateForecastRequest
    ): CreatedForecastResponse

    /**
     * Each filter entry becomes its own query pair beside page and limit, which default to 1 and
     * 20. A map that also holds page or limit would send that name twice.
     */
    @GET("forecasts")
    @Headers("isAuthorizable: true")
    suspend fun getForecasts(
        @QueryMap filter: Map<String, String>,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): DataResponse<ForecastResponseNew>


    /**
     * A list sends ids once per element, so listOf(3, 7) gives ids=3&ids=7. An empty list sends no
     * ids parameter at all.
     */
    @GET("forecasts/by-ids")
    suspend fun getForecastsByIds(
        @Query("ids") ids: List<Long>,
    ): ForecastsByIdsResponse


    /**
     * The key is sent as the literal name filter[authorId], brackets included, and a non-null
     * period as filter[period], as the forecast list is filtered. Unlike getForecasts, this call
     * carries no isAuthorizable header.
     */
    @GET("forecasts")
    suspend fun getForecastsCount(
        @Query("filter[authorId]") authorId: Long,
        @Query("filter[period]") period: String?,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): DataResponse<SearchForecastsResponseNew>

    @GET("site/experts")
    suspend fun getForecasters(
        @Query("limit") limit: Int = 10,
    ): List<ForecasterResponseNew>

    /**
     * The sort parameter is required and page has no default, so the caller must supply both;
     * limit defaults to 20.
     */
    @GET("forecasts/forecasters/rating-page")
    suspend fun getRatingForecasters(
        @QueryMap filter: Map<String, String>,
        @Query("sort") sort: String,
        @Query("limit") limit: Int = 20,
        @Query("page") page: Int
    ): ForecastStateResponse

    @GET("forecasts/{forecast_id}")
    suspend fun getSingleForecast(
        @Path("forecast_id") forecastId: Long
    ): SingleForecastResponseNew

    /**
     * This call and getSingleForecast fill the same forecasts/{…} template, so a slug made only of
     * digits produces the same request as the id call.
     */
    @GET("forecasts/{slug}")
    suspend fun getSingleForecastBySLug(
        @Path("slug") forecastSlug: String
    ): SingleForecastResponseNew

    @GET("forecasts/types")
    suspend fun getSportsTypes(): List<SportTypeResponseNew>

    @GET("forecasts/components/top-stake")
    suspend fun getTopStake(): TopStakeResponse

    @GET("forecasts/tournaments")
    suspend fun getTournamentsTypes(
        @QueryMap filter: Map<String, String>
    ): List<TournamentTypeResponseNew>

    @GET("forecasts")
    suspend fun searchForecasts(
        @Query("filter[query]") forecastQuery: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): SearchForecastsResponseNew


}
