/*
 * Holds one page of search results together with post, page and day counts, with each entry
 * decoded as a SearchForecastItemResponse.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName

data class SearchForecastsResponse(
        @SerializedName("total_posts") val totalPosts: Long,
        @SerializedName("total_pages") val totalPages: Long,
        @SerializedName("for_today") val forToday: Long,
        @SerializedName("for_tomorrow") val forTomorrow: Long,
        @SerializedName("top_stake") val topStake: Any?,
        val list: List<SearchForecastItemResponse>
)
