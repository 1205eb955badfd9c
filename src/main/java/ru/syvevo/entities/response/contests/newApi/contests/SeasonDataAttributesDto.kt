/*
 * Carries a season's sport id, season id and name, read from the attributes object of season JSON.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeasonDataAttributesDto(
    @SerializedName("sportId")
    val sportId: Long?,
    @SerializedName("seasonId")
    val seasonId: Long?,
    @SerializedName("name")
    val name: String?
) : Serializable
