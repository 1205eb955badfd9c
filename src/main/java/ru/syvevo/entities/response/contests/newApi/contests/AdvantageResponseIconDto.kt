package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Иконка преимущества
 */
data class AdvantageResponseIconDto(
    @SerializedName("data") val data: AdvantageResponseIconDataDto?
) : Serializable
