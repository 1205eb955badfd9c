/*
 * Gson wrapper holding a nullable list of ForecastSportItem entries under "items".
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastSportsResponse(
    @SerializedName("items") val items: List<ForecastSportItem>? = null
)
