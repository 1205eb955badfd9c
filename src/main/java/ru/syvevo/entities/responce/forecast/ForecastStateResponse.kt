/*
 * Wraps the list under the "data" key of a forecaster rating response.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.RatingForecastersDataResponse

data class ForecastStateResponse(

    @SerializedName("data")
    val data: List<RatingForecastersDataResponse>,

)
