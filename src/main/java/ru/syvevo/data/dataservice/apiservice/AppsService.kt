/*
 * Declares Retrofit calls for app review records: single lookups by identifier or slug, and a
 * paged list narrowed by caller-supplied filters.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import ru.syvevo.entities.response.DataResponse
import ru.syvevo.entities.response.apps.AppInfoResponse
import ru.syvevo.entities.response.apps.NewAppResponse

interface AppsService {
    /**
     * This and the slug lookup share one path pattern, so both just put the given string,
     * URL-encoded, as the last segment.
     */
    @GET("app-reviews/{id}")
    suspend fun getAppInfoById(@Path("id") appId: String): AppInfoResponse

    @GET("app-reviews/{slug}")
    suspend fun getAppInfoBySlug(@Path("slug") appSlug: String): AppInfoResponse

    /**
     * Sends page 1 with 100 items unless overridden, and each filters entry becomes one more query
     * parameter.
     */
    @GET("app-reviews")
    suspend fun getAppsNew(
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @QueryMap filters: Map<String, String>
    ): DataResponse<NewAppResponse>
}
