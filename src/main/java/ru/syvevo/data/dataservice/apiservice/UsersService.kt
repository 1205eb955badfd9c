/*
 * A single Retrofit lookup of users by a filter query value; a non-2xx response throws instead of
 * returning.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Query
import ru.syvevo.entities.responce.user.UserDataResponse as UserResponse

interface UsersService {
    @GET("users")
    suspend fun getUsers(@Query("filter") filter:String): List<UserResponse>
}
