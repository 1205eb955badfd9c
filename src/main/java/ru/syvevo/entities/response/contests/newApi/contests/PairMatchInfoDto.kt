/*
 * Carries one side of a paired match as Gson reads it from JSON: its id, English and Russian
 * names, total goals, and separate first, penalty and overtime goal counts.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PairMatchInfoDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_ru") val nameRu: String?,
    @SerializedName("goals") val goals: Long?,
    @SerializedName("goals_first") val goalsFirst: Long?,
    @SerializedName("goals_penalty") val goalsPenalty: Long?,
    @SerializedName("goals_overtime") val goalsOvertime: Long?
): Serializable
