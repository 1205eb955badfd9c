/*
 * Wraps the JSON data array as a nullable list of ForecastByIdItemDto.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForecastsByIdsResponse(
    @SerializedName("data")
    val data: List<ForecastByIdItemDto>? = null
) : Serializable
