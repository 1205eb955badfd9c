/*
 * Declares Retrofit suspend calls for bonuses: a paged list, one detailed bonus found by slug or
 * by numeric id, and the available filter options.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.syvevo.entities.responce.DataResponse
import ru.syvevo.entities.responce.bonus.BonusResponse
import ru.syvevo.entities.responce.bonuses.DetailBonus
import ru.syvevo.entities.responce.bonuses.FilterResponse

interface BonusesService {

     /**
      * Sort, filter and fields are sent without URL encoding, so callers must pass text already
      * fit for a query string. By default results come newest first, and size and size_text are
      * added to the default fields.
      */
     @GET("bonuses/")
     suspend fun getBonuses(
        @Query("page") page: Int?,
        @Query("limit") perPage: Int?,
        @Query(value = "sort", encoded = true) sort: String = "date:desc",
        @Query(value = "filter", encoded = true) filter: String?,
        @Query(value = "fields", encoded = true) fields: String = "default,+size,+size_text",
    ): DataResponse<BonusResponse>

    @GET("bonuses/{slug}")
    suspend fun getBonusBySlug(
        @Path("slug") slug: String
    ): DetailBonus


    /**
     * This has the same path shape as getBonusBySlug, so the server tells them apart only by the
     * value put into the path.
     */
    @GET("bonuses/{bonus_id}")
    suspend fun getBonus(
        @Path("bonus_id") id: Long
    ): DetailBonus

    @GET("bonuses/filters")
    suspend fun getFilters(): FilterResponse

}
