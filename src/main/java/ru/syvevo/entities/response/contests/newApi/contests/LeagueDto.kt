package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wraps the league under "data".
 */
data class LeagueDto(
    @SerializedName("data") val data: LeagueDataDto?
): Serializable
