package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The single bet that a create or update returns, under "data"; null when absent.
 */
data class ContestPlayoffGridBetDto(
    @SerializedName("data") val data: PlayoffGridBetDto? = null,
) : Serializable
