/*
 * Gson model pairing a nullable sport id with a nullable count.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastSportItem(
    @SerializedName("sportId") val sportId: Int? = null,
    @SerializedName("count") val count: Int? = null
)
