/*
 * Reads odds reference data and match data. The market and outcome type lists and the POST odds
 * query go to absolute URLs given as defaults. The timeline, lineups and tournament table calls
 * use paths resolved against the Retrofit base URL.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

import ru.syvevo.entities.request.odds.sfp.OddsRequest
import ru.syvevo.entities.response.oddsEvents.OddsTableItemResponse
import ru.syvevo.entities.response.oddsEvents.lineups.LineupsResponse
import ru.syvevo.entities.response.oddsEvents.sfp.MarketsTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.OutcomesTypeItem
import ru.syvevo.entities.response.oddsEvents.sfp.PostOdds
import ru.syvevo.entities.response.oddsEvents.timeline.TimelineResponse

interface OddsService {

    /**
     * The default is an absolute URL, so when it is used the base URL plays no part. A caller may
     * pass another URL in its place.
     */
    @GET
    suspend fun marketsTypes(
        @Url event: String = "https://odds.example/sfp/v1/ru/markets/types.json"
    ): List<MarketsTypeItem>

    @GET
    suspend fun outcomesTypes(
        @Url event: String = "https://odds.example/sfp/v1/ru/outcomes/types.json"
    ): List<OutcomesTypeItem>

    @POST
    suspend fun odds(
        @Url event: String = "https://odds.example/sfp/v1/ru/odds.json",
        @Body odds: OddsRequest
    ): PostOdds

    @GET("events/{id}/timeline.json")
    suspend fun getTimeline(
        @Path("id") id: Long
    ): List<TimelineResponse>

    @GET("events/{id}/lineups.json")
    suspend fun getLineups(
        @Path("id") id: Long
    ): List<LineupsResponse>

    /**
     * The parameter named scope fills the {id} in scopes/{id}/table.json.
     */
    @GET("scopes/{id}/table.json")
    suspend fun getTournamentTable(
        @Path("id") scope: Long
    ): List<OddsTableItemResponse>

}
