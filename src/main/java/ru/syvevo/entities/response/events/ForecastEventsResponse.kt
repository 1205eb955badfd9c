/*
 * Gson model of a page of forecast event items with a nullable nextCursor string.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastEventsResponse(
    @SerializedName("items") val items: List<ForecastEventItem>? = null,
    @SerializedName("nextCursor") val nextCursor: String? = null
)
