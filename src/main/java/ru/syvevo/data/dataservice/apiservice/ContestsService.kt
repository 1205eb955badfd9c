/*
 * Declares Retrofit calls for contests and their bets: a paged list, creating a bet from a JSON
 * body, listing bets by a filter string, and changing a bet with form fields. Both bet writes send
 * the isAuthorizable header and RB-API-Version:1.1.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.syvevo.entities.request.contest.CreateBetRequest
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.contests.ContestBet
import ru.syvevo.entities.response.contests.ContestsResponse

interface ContestsService {

    @GET("contests")
    suspend fun getContests(
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("filter") filters: String?,
        @Query("fields") fields: String?
    ): DataResponse<ContestsResponse>

    @Headers(
        "isAuthorizable: true",
        "RB-API-Version:1.1"
    )
    @POST("contests/bets")
    suspend fun createBet(
        @Body createBetRequest: CreateBetRequest
    ): ContestBet

    /**
     * Every bet listing request carries the static header X-hash-always-miss:1.
     */
    @Headers("X-hash-always-miss:1")
    @GET("contests/bets")
    suspend fun getContestBets(@Query("filter") filter: String): List<ContestBet>

    @Headers(
        "isAuthorizable: true",
        "RB-API-Version:1.1"
    )
    @FormUrlEncoded
    @PATCH("contests/bets/{contest_bet_id}")
    suspend fun updateBet(
        @Path("contest_bet_id") contestBetId: Long,
        @FieldMap updateBetRequest: Map<String, @JvmSuppressWildcards Any?>
    ): ContestBet
}
