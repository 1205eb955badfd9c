/*
 * The league that LeagueDto wraps under "data": its id and attributes, both null when absent, and
 * Serializable like LeagueDto.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LeagueDataDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("attributes") val attributes: LeagueDataAttributesDto?
): Serializable
