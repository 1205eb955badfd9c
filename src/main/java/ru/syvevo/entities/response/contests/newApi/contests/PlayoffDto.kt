/*
 * Top-level playoff response, whose single data key holds the playoff's id and attributes.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayoffDto(
    @SerializedName("data") val data: PlayoffDataDto?
): Serializable
