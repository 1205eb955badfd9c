/*
 * Declares the Retrofit endpoints for competition leagues and playoff-bracket bets. They cover the
 * league page content, a user's leagues by season, and reading, creating and updating playoff grid
 * bets. Each path starts with a slash, so Retrofit resolves it from the host root of the base URL
 * and drops any path the base URL has.
 */
package ru.syvevo.data.dataservice.apiservice.newApi

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.syvevo.entities.DataSmartResponse
import ru.syvevo.entities.SmartPaginationResponse
import ru.syvevo.entities.SmartWitchTotalResponse
import ru.syvevo.entities.response.contests.SeasonAttributesResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetBodyDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestPlayoffGridBetsDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestUpdatePlayoffGridBetBodyDto
import ru.syvevo.entities.response.contests.newApi.contests.UserCompetitionsLeaguesResponse

interface ContestsAmpServiceApi {
    /**
     * Takes no parameters; the populate options are fixed in the URL itself.
     */
    @GET("/api/pages/competition-plugin/league-forecasts/?&populate[prizes][populate]=*&populate[seo][populate]=*&populate[season][populate]=*")
    suspend fun getContestsLeagues(): SmartPaginationResponse<DataSmartResponse.Data<SeasonAttributesResponse>>

    @GET("/api/competitions/user-leagues")
    suspend fun getUserCompetitionsLeagues(
        @Query("page") page: Int? = 1,
        @Query("perPage") perPage: Int = 10,
        @Query("seasonId") seasonId: Int?,
    ): SmartWitchTotalResponse<UserCompetitionsLeaguesResponse>

    /**
     * Same endpoint as getUserCompetitionsLeagues, but filtered by userId with no paging
     * parameters; null arguments are omitted.
     */
    @GET("/api/competitions/user-leagues")
    suspend fun getCurrentUserCompetitionsLeagues(
        @Query("userId") userId: Long?,
        @Query("seasonId") seasonId: Int?,
    ): SmartWitchTotalResponse<UserCompetitionsLeaguesResponse>

    /**
     * The defaults request page 1 with up to 100 bets for the given competition, playoff and
     * stage.
     */
    @GET("/api/competitions/playoff-grid-bets")
    @Headers("isAuthorizable: true")
    suspend fun getPlayoffGridBets(
        @Query("competitionId") competitionId: String,
        @Query("page") page: Int = 1,
        @Query("perPage") perPage: Int = 100,
        @Query("playoffId") playoffId: Long,
        @Query("stageId") stageId: Long,
    ): ContestPlayoffGridBetsDto

    @PUT("/api/competitions/playoff-grid-bets/{id}")
    @Headers("isAuthorizable: true")
    suspend fun updatePlayoffGridBet(
        @Path("id") id: String,
        @Body contestUpdatePlayoffGridBetBodyDto: ContestUpdatePlayoffGridBetBodyDto
    ): ContestPlayoffGridBetDto

    @POST("/api/competitions/playoff-grid-bets")
    @Headers("isAuthorizable: true")
    suspend fun createPlayoffGridBet(
        @Body contestPlayoffGridBetBodyDto: ContestPlayoffGridBetBodyDto
    ): ContestPlayoffGridBetDto
}
