/*
 * Holds one contest list response: the contest items, pagination and counts.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.contests.newApi.contests.ContestLeaderboardPaginationDto as ContestPaginationNew

/**
 * Pagination uses the leaderboard pagination type under an alias, and each field may be null.
 */
data class ContestListResponseNew(
    @SerializedName("items") val items: List<ContestItemNew>? = null,
    @SerializedName("pagination") val pagination: ContestPaginationNew? = null,
    @SerializedName("counts") val counts: ContestCountsNew? = null
)
