package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A playoff stage with its bracket; each field is null when its JSON key is absent.
 */
data class StageDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("extra") val extra: Boolean?,
    @SerializedName("scores") val scores: Long?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("bracket_stage_info") val bracketStageInfo: BracketStageInfoDto?
): Serializable
