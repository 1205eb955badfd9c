/*
 * Describes one returned leaderboard page: its number and size, total row count and page count,
 * each possibly null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class ContestLeaderboardPaginationDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("pageSize") val pageSize: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("pageCount") val pageCount: Int? = null,
)
