/*
 * Declares the Retrofit endpoints for phone login and token refresh, the current user's profile,
 * contact and notification settings, other users' profiles and statistics, and subscriptions
 * between users. Methods return the parsed body directly, so a non-2xx response surfaces as a
 * thrown HttpException that callers must catch. Calls annotated with isAuthorizable: true send
 * that header; the rest send none.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import ru.syvevo.data.model.user.EmailBodyDto
import ru.syvevo.data.model.user.LogoutBodyDto
import ru.syvevo.data.model.user.PhoneCodeBodyDto
import ru.syvevo.data.model.user.RefreshTokenBodyDto
import ru.syvevo.data.model.user.UserBodyDto
import ru.syvevo.entities.request.auth.GetTokenRequest
import ru.syvevo.entities.request.auth.UpdateBonusSubRequest
import ru.syvevo.entities.request.auth.UpdateBookmakerRequest
import ru.syvevo.entities.request.auth.UpdateNotificationsRequest
import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.PaginationUsers
import ru.syvevo.entities.response.notification.NotificationResponse
import ru.syvevo.entities.response.user.IsSuccessResponse
import ru.syvevo.entities.response.user.RefreshTokenResponse
import ru.syvevo.entities.response.user.UserDataResponse
import ru.syvevo.entities.response.user.UserStatisticResponse

interface UsersServiceNew {
    // Обычная авторизация (телефон)
    @POST("auth/send-code")
    suspend fun sendSmsCode(@Body phoneCodeBodyDto: PhoneCodeBodyDto): IsSuccessResponse

    @POST("auth/refresh")
    suspend fun refreshToken(@Body refreshTokenBodyDto: RefreshTokenBodyDto): RefreshTokenResponse

    @POST("auth/logout")
    suspend fun logout(@Body logoutBodyDto: LogoutBodyDto): IsSuccessResponse

    @Headers("isAuthorizable: true")
    @POST("auth/login")
    suspend fun authorize(@Body getTokenRequest: GetTokenRequest): UserDataResponse

    @Headers("isAuthorizable: true")
    @GET("users/me")
    suspend fun getCurrentUser(): UserDataResponse

    @Headers("isAuthorizable: true")
    @GET("users/{user_id}")
    suspend fun getUser(@Path("user_id") userId: String): UserDataResponse

    /**
     * Uses the same users/{...} path template as getUser, so the request differs only by the value
     * placed in the path.
     */
    @GET("users/{slug}")
    @Headers("isAuthorizable: true")
    suspend fun getUserBySlag(@Path("slug") slug: String): UserDataResponse

    /**
     * Page is required; limit defaults to 20 when it is omitted from a Kotlin call.
     */
    @GET("users/me/notifications")
    @Headers("isAuthorizable: true")
    suspend fun getUserNotifications(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): DataResponse<NotificationResponse>

    @Headers("isAuthorizable: true")
    @POST("users/me/notifications/status")
    suspend fun updateNotifications(@Body request: UpdateNotificationsRequest): IsSuccessResponse

    /**
     * Each map entry becomes a query parameter next to the userId path segment; this call sends no
     * isAuthorizable header.
     */
    @GET("forecasts/forecasters/{userId}/stats")
    suspend fun getUserStatistic(
        @Path("userId") userId: Long,
        @QueryMap filters: Map<String, @JvmSuppressWildcards Long?>
    ): UserStatisticResponse

    @Headers("isAuthorizable: true")
    @POST("users/{user_id}/subscribe")
    suspend fun subscribe(@Path("user_id") userId: Long): IsSuccessResponse

    /**
     * Same path as subscribe; only the HTTP method, DELETE instead of POST, tells the two apart.
     */
    @Headers("isAuthorizable: true")
    @DELETE("users/{user_id}/subscribe")
    suspend fun unSubscribe(@Path("user_id") userId: Long): IsSuccessResponse

    /**
     * Works for any user id, not only the current user; omitted page and limit give the first page
     * of 15.
     */
    @GET("users/{id}/subscribers")
    suspend fun getMySubscribers(
        @Path("id") id: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 15
    ): PaginationUsers<UserDataResponse>

    @GET("users/{id}/subscriptions")
    suspend fun getSubscriptions(
        @Path("id") id: Long,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 15
    ): PaginationUsers<UserDataResponse>

    /**
     * PATCHes users/me with a UserBodyDto; updateUserDataBonusSubs below targets the same endpoint
     * with an UpdateBonusSubRequest body.
     */
    @Headers("isAuthorizable: true")
    @PATCH("users/me")
    suspend fun updateUserData(@Body userBodyDto: UserBodyDto): UserDataResponse

    /**
     * Uses PUT on a separate bookmaker-logins resource rather than PATCH on users/me.
     */
    @Headers("isAuthorizable: true")
    @PUT("users/me/bookmaker-logins")
    suspend fun updateUserDataBookMakersLogin(@Body updatedData: UpdateBookmakerRequest): UserDataResponse

    @Headers("isAuthorizable: true")
    @PATCH("users/me")
    suspend fun updateUserDataBonusSubs(@Body updatedData: UpdateBonusSubRequest): UserDataResponse

    /**
     * Posts to the send-code endpoint. verifyConfirmEmail below posts the same DTO type to the
     * confirm endpoint and returns user data instead of a success flag.
     */
    @Headers("isAuthorizable: true")
    @POST("auth/update-contact/send-code")
    suspend fun verifyEmail(@Body emailBodyDto: EmailBodyDto): IsSuccessResponse

    @Headers("isAuthorizable: true")
    @POST("auth/update-contact/confirm")
    suspend fun verifyConfirmEmail(@Body emailBodyDto: EmailBodyDto): UserDataResponse
}
