/*
 * Declares Retrofit suspend calls that read bonuses (a list, or one by numeric id) and a bookmaker
 * review; every result type is nullable.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.syvevo.entities.responce.DataResponse
import ru.syvevo.entities.responce.bonus.BonusResponse
import ru.syvevo.entities.responce.bonuses.BookmakerResponse

interface BonusService {

    /**
     * A null filter or fields argument leaves that query parameter out of the request.
     */
    @GET("bonuses")
    suspend fun getBonuses(
        @Query("filter") filter: String? = null,
        @Query("fields") fields: String? = null,
    ) : DataResponse<BonusResponse>?

    @GET("bonuses/{id}")
    suspend fun getBonusPostId(
        @Path("id") id: Long
    ) : BonusResponse?

    @GET("reviews/bookmakers/{post_id}")
    suspend fun getBonusBookmaker(
        @Path("post_id") postId: Long? = null
    ) : BookmakerResponse?
}
