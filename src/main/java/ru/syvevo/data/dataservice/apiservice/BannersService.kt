/*
 * Declares one Retrofit coroutine call that fetches a banner by the string placed into its path.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.GET
import retrofit2.http.Path

import ru.syvevo.entities.response.banners.BannerResponse

interface BannersService {
    @GET("banners/{slug_id}")
    suspend fun getBanner(@Path("slug_id") slugId: String): BannerResponse
}
