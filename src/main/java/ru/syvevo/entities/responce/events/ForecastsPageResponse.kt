/*
 * Gson-mapped api_name and uri pair, both nullable, without defaults.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName

data class ForecastsPageResponse(
    @SerializedName("api_name") val apiName: String?,
    @SerializedName("uri") val uri: String?
)
