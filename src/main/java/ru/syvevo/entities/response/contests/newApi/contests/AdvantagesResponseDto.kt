/*
 * Gson wrapper for the "data" array; an absent or null "data" leaves the list null, not empty.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdvantagesResponseDto(
    @SerializedName("data") val data: List<AdvantageResponseDto>?
) : Serializable
