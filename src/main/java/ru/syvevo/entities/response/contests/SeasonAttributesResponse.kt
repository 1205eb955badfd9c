package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.contests.newApi.contests.PrizeAmpResponse
import ru.syvevo.entities.response.contests.newApi.contests.SeasonDto

/**
 * A season league of forecasts with its prizes; absent keys stay null.
 */
data class SeasonAttributesResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("prizes") val prizes: List<PrizeAmpResponse>?,
    @SerializedName("season") val season: SeasonDto?
)
