/*
 * Declares Retrofit suspend calls for bets. One call reads the bet list with an optional filter,
 * and a pair of vote calls share one path, differing only by HTTP method.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.syvevo.entities.response.bets.BetResponse
import ru.syvevo.entities.response.user.IsSuccessResponse

interface BetService {
    @GET("bets")
    suspend fun getBets(
        @Query("filter") filter: String? = null
    ): List<BetResponse>

    /**
     * The ids string is URL-encoded into the path. POST here and DELETE below both send the
     * isAuthorizable header and return a success flag.
     */
    @POST("bets/{ids}/vote")
    @Headers("isAuthorizable: true")
    suspend fun voteFor(
        @Path("ids") ids: String
    ): IsSuccessResponse

    @DELETE("bets/{ids}/vote")
    @Headers("isAuthorizable: true")
    suspend fun voteAgainst(
        @Path("ids") ids: String
    ): IsSuccessResponse
}
