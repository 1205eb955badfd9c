/*
 * Wraps the JSON "data" array of forecaster rating entries.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class ForecastStateResponse(
    @SerializedName("data") val data: List<RatingForecastersDataResponse>
)
