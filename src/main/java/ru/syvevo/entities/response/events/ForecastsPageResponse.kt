/*
 * Gson model mapping the JSON keys api_name and uri to nullable strings.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastsPageResponse(
    @SerializedName("api_name") val apiName: String?,
    @SerializedName("uri") val uri: String?
)
