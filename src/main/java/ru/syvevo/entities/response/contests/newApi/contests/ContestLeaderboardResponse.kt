/*
 * Wraps one leaderboard page: its rows plus their pagination data, both null when the JSON lacks
 * them.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class ContestLeaderboardResponse(
    @SerializedName("items") val items: List<ContestLeaderboardItemDto>? = null,
    @SerializedName("pagination") val pagination: ContestLeaderboardPaginationDto? = null,
)
