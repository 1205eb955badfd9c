/*
 * Gson fills this with one page of forecast search results, plus the paging totals.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

/**
 * topStake is typed Any?, so Gson leaves it as generic maps, lists or primitives.
 */
data class SearchForecastsResponse(
    @SerializedName("total_posts")
    val totalPosts: Long,
    @SerializedName("total_pages")
    val totalPages: Long,

    @SerializedName("for_today")
    val forToday: Long,
    @SerializedName("for_tomorrow")
    val forTomorrow: Long,

    @SerializedName("top_stake")
    val topStake: Any?,
    @SerializedName("list")
    val list: List<SearchForecastItemResponse>
)
