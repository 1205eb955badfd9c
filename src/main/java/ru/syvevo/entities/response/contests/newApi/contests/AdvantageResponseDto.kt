package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Преимущество конкурса
 */
data class AdvantageResponseDto(
    @SerializedName("id") val id: Long?,

    @SerializedName("attributes") val attributes: AdvantageResponseAttributesDto?
) : Serializable
