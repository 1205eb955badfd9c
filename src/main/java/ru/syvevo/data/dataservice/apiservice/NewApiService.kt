/*
 * Fetches one rivalry page by slug. The fixed populate parameters are written into the path
 * string, and the slug is appended as filters[slug]. The result is parsed as a
 * SmartPaginationResponse wrapping DataSmartResponse.Data of RivalriesAmp.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Query

import ru.syvevo.entities.DataSmartResponse
import ru.syvevo.entities.SmartPaginationResponse
import ru.syvevo.entities.response.events.newevents.rivalries.RivalriesAmp

interface NewApiService {

    @GET("api/pages/match-center/rivalries?populate[league][populate]=*&populate[homeTeam][populate]=*&populate[awayTeam][populate]=*&populate[rivalry][populate]=*&populate[author][populate]=*&populate[outcomes][populate][bookmaker][populate]=*&populate[bookmakerBroadcast][populate]=*&populate[live_stream][populate]=*")
    suspend fun getEventRivalriesAmpBySlug(
        @Query("filters[slug]") slug: String,
    ): SmartPaginationResponse<DataSmartResponse.Data<RivalriesAmp>>

}
