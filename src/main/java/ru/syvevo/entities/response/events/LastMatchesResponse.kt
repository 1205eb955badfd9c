/*
 * Gson wrapper exposing the nullable "data" object of a last-matches response.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class LastMatchesResponse(
    @SerializedName("data") val data: DataLastMatches?
)
