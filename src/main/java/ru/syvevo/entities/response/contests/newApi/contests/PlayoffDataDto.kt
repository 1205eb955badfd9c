/*
 * Pairs a playoff id with its attributes object, the same id-plus-attributes shape the photo DTOs
 * use.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayoffDataDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("attributes") val attributes: PlayoffAttributesDto?
): Serializable
