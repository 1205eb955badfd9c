/*
 * Declares Retrofit calls for bookmaker reviews: a paged, sorted and filtered list, single lookups
 * by numeric id or by slug, and a recommended list.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.bookmaker.BookmakerReviewResponse
import ru.syvevo.entities.response.bookmaker.RecommendedBkResponseNew

interface BookmakersService {
    /**
     * Defaults ask for page 1 of 50 with total and pagination flags set to 1. A null value drops
     * that parameter, each sort entry is sent as a repeated sort[] parameter, and otherFilters
     * adds one parameter per entry.
     */
    @GET("bookmakers")
    suspend fun getBookmakers(
        @Query("page") page: Int? = 1,
        @Query("limit") countPerPage: Int? = 50,
        @Query("with_total") withTotal: Int? = 1,
        @Query("with_pagination") withPagination: Int? = 1,
        @Query("sort[]") sort: List<String>,
        @QueryMap otherFilters: Map<String, String>
    ): DataResponse<BookmakerReviewResponse>

    @GET("bookmakers/{bookmaker_id}")
    suspend fun getBookmakerInfo(
        @Path("bookmaker_id") id: Int,
    ): BookmakerReviewResponse

    @GET("bookmakers/{slug}")
    suspend fun getBookmakerInfoBySlug(
        @Path("slug") slug: String,
    ): BookmakerReviewResponse

    @GET("bookmakers/recommended")
    suspend fun getBkRecommended(): List<RecommendedBkResponseNew>
}
