/*
 * Gson reads the result items from the JSON key "data" into list.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class SearchForecastsResponseNew(
    @SerializedName("data")
    val list: List<SearchForecastItemResponse>
)
