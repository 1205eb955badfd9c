/*
 * Declares Retrofit coroutine calls for bonuses: a filtered, sorted page list, the available
 * filter options, single-bonus lookups, and putting or removing a vote, which returns like counts.
 * Several calls carry the static header isAuthorizable: true.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.syvevo.data.model.bonus.BonusVoteDto
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.bonus.BonusResponse
import ru.syvevo.entities.response.bonuses.DetailBonus
import ru.syvevo.entities.response.bonuses.FilterResponse
import ru.syvevo.entities.response.comments.LikesResponse

interface BonusesServiceNew {
    @GET("bonuses")
    suspend fun getBonuses(
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20,
        @Query("fields") fields: String?,
        @Query("sort[]") sort: String = "date:desc",
        @Query("filter[types][]") filterType: List<Int>? = null,
        @Query("filter[bookmakers_terms][]") filterTerms: List<Int>? = null,
        @QueryMap otherFilters: Map<String, @JvmSuppressWildcards Any>
    ): DataResponse<BonusResponse>

    @GET("bonuses/filters")
    suspend fun getFilters(): FilterResponse

    @GET("bonuses/{bonus_id}")
    @Headers("isAuthorizable: true")
    suspend fun getBonus(@Path("bonus_id") bonusId: String): DetailBonus

    @GET("bonuses/{slug}")
    @Headers("isAuthorizable: true")
    suspend fun getBonusBySlug(@Path("slug") bonusSlug: String): DetailBonus

    /**
     * Same path pattern as the two lookups above, but sent without the isAuthorizable header.
     */
    @GET("bonuses/{id}")
    suspend fun getBonusPostId(@Path("id") bonusId: String): DetailBonus

    /**
     * vote sends the DTO as a PUT body, while unVote issues DELETE on the same path; both decode
     * the resulting like counts.
     */
    @PUT("bonuses/{id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun vote(
        @Path("id") bonusId: Long,
        @Body bonusVoteDto: BonusVoteDto
    ): LikesResponse

    @DELETE("bonuses/{id}/vote")
    @Headers("isAuthorizable: true")
    suspend fun unVote(@Path("id") bonusId: Long): LikesResponse
}
