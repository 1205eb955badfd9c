package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Атрибуты преимущества конкурса (новый API)
 */
data class AdvantageResponseAttributesDto(
    @SerializedName("shortDescription") val shortDescription: String?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("pointsCount") val pointsCount: Int?,
    @SerializedName("task") val task: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("icon") val icon: AdvantageResponseIconDto?
) : Serializable
