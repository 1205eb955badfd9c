package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Url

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


}
