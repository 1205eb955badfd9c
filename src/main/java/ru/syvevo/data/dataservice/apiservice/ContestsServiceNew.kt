/*
 * Declares Retrofit calls for contests, mostly keyed by slug. They cover listing by category and
 * sport or by match, and, per contest, its detail, matches, leaderboard, and the advantages and
 * predictions under mine. The isAuthorizable header marks the mine reads and the two writes:
 * checking an advantage and creating a prediction.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.entities.request.contest.ContestPredictionRequest
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantageMineItemDto
import ru.syvevo.entities.response.contests.newApi.contests.ContestAdvantagesMineResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestDetailResponseNew
import ru.syvevo.entities.response.contests.newApi.contests.ContestLeaderboardResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestListResponseNew
import ru.syvevo.entities.response.contests.newApi.contests.ContestMatchesResponseNew
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionResponse
import ru.syvevo.entities.response.contests.newApi.contests.ContestPredictionsMineResponse

interface ContestsServiceNew {

    /**
     * Sort defaults to "default" and page size to 15. Page has no default, so every caller must
     * pass it.
     */
    @GET("contests/list")
    suspend fun getContestsList(
        @Query("category") category: String,
        @Query("sport") sport: String,
        @Query("sort") sort: String = "default",
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 15,
    ): ContestListResponseNew

    @GET("contests/by-match")
    suspend fun getContestsByMatch(
        @Query("matchId") matchId: Int,
        @Query("sportId") sportId: Int
    ): ContestListResponseNew

    /**
     * A null page or tourId leaves that parameter out of the query, and pageSize falls back to 15.
     */
    @GET("contests/{slug}/leaderboard")
    suspend fun getContestLeaderboard(
        @Path("slug") slug: String,
        @Query("page") page: Int? = 1,
        @Query("pageSize") pageSize: Int = 15,
        @Query("tourId") tourId: Long? = null
    ): ContestLeaderboardResponse

    @GET("contests/{slug}/matches")
    suspend fun getContestMatches(
        @Path("slug") slug: String,
    ): ContestMatchesResponseNew

    @GET("contests/{slug}")
    suspend fun getContestDetail(
        @Path("slug") slug: String,
    ): ContestDetailResponseNew

    /**
     * tourId is optional here too and is dropped from the query when null.
     */
    @Headers("isAuthorizable: true")
    @GET("contests/{slug}/advantages/mine")
    suspend fun getContestAdvantagesMine(
        @Path("slug") slug: String,
        @Query("tourId") tourId: Long? = null
    ): ContestAdvantagesMineResponse

    /**
     * This is a POST with no body. Both slug and advantageId are URL-encoded into the path, and
     * the reply is decoded as a ContestAdvantageMineItemDto.
     */
    @Headers("isAuthorizable: true")
    @POST("contests/{slug}/advantages/{advantageId}/check")
    suspend fun checkContestAdvantage(
        @Path("slug") slug: String,
        @Path("advantageId") advantageId: String
    ): ContestAdvantageMineItemDto

    /**
     * The path carries no slug, so everything about the prediction travels in the JSON request
     * body.
     */
    @Headers("isAuthorizable: true")
    @POST("contests/predictions")
    suspend fun createContestPrediction(
        @Body request: ContestPredictionRequest
    ): ContestPredictionResponse

    @Headers("isAuthorizable: true")
    @GET("contests/{slug}/predictions/mine")
    suspend fun getContestPredictionsMine(
        @Path("slug") slug: String
    ): ContestPredictionsMineResponse
}
