package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of playoff grid bets; a missing "data" key keeps the empty list.
 */
data class ContestPlayoffGridBetsDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("data") val data: List<PlayoffGridBetDto> = listOf(),
) : Serializable
