package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Данные иконки преимущества (data внутри icon)
 */
data class AdvantageResponseIconDataDto(
    @SerializedName("id") val id: Long?,

    @SerializedName("attributes") val attributes: IconAttributesDto?
) : Serializable
