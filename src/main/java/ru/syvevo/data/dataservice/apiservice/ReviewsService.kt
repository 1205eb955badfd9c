/*
 * Declares Retrofit suspend calls for bookmaker reviews: a filtered list and a single bookmaker by
 * integer id.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.syvevo.entities.responce.DataResponse
import ru.syvevo.entities.responce.bonuses.BookmakerResponse

interface ReviewsService {

    /**
     * By default this asks for bookmakers marked recommended and tsupis, sorted by rating,
     * priority and then name. It adds is_closed to the fields and asks for a total.
     */
    @GET("reviews/bookmakers")
    suspend fun getBookmakers(
        @Query("fields") fields: String = "default,+is_closed",
        @Query("filter") filter: String = "recommended:1,tsupis:1",
        @Query("sort") sort: String = "rating:desc,priority:desc,name:asc",
        @Query("with_total") total: Int = 1
    ): DataResponse<BookmakerResponse>

    @GET("reviews/bookmakers/{bookmaker_id}")
    suspend fun getBookmakerInfo(
        @Path("bookmaker_id") id: Int
    ): BookmakerResponse
}
