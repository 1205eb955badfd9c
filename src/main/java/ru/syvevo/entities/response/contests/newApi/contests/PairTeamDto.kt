/*
 * Describes one team in a pair by its id, logo string, English and Russian names and scores. Every
 * field is nullable, so a key absent from the JSON stays null.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PairTeamDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_ru") val nameRu: String?,
    @SerializedName("scores") val scores: Long?
): Serializable
