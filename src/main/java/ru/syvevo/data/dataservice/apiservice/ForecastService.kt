/*
 * Declares forecast reads that carry no isAuthorizable header. Two calls fetch odds events from a
 * URL the caller builds in full, and getForecasts pages through the forecasts list.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.forecast.ForecastResponse
import ru.syvevo.entities.response.oddsEvents.OddsEventNewResponse
import ru.syvevo.entities.response.oddsEvents.OddsEventResponse

interface ForecastService {
    @GET
    suspend fun getOddsEvent(
        @Url event: String
    ): List<OddsEventResponse>

    @GET
    suspend fun getOddsEventNew(
        @Url event: String
    ): OddsEventNewResponse

    /**
     * A null filter, sort or fields is left out of the query, while page and limit are always
     * sent.
     */
    @GET("forecasts")
    suspend fun getForecasts(
        @Query("filter") query: String?,
        @Query("page") pageNumber: Int,
        @Query("limit") pageSize: Int,
        @Query("sort") type: String?,
        @Query("fields") fields: String?
    ): DataResponse<ForecastResponse>

}
