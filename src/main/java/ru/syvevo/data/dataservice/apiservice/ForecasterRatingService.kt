/*
 * Declares Retrofit suspend calls for forecasters. A fixed query lists shown members of one role,
 * ordered by priority and then name. A paged rating list lets the caller choose filter, sort and
 * page.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Query
import ru.syvevo.entities.responce.forecast.ForecastStateResponse
import ru.syvevo.entities.response.forecast.ForecasterResponse

interface ForecasterRatingService {

     @GET("users?fields=id,first_name,last_name,initials,uri,priority,avatar.thumbnail_uri&filter=role:rb_member;show:1&sort=priority:desc,name:asc")
     suspend fun getForecasters(): List<ForecasterResponse>

     /**
      * Unless overridden, this returns 20 entries per page with the default field set.
      */
     @GET("users/rating")
     suspend fun getRatingForecasters(
        @Query("filter") filter: String,
        @Query("sort") sort: String,
        @Query("fields") fields: String = "default",
        @Query("limit") limit: Int = 20,
        @Query("page") page: Int
    ): ForecastStateResponse
}
