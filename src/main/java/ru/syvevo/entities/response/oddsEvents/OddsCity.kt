/*
 * Gson reads a city's nullable id and name, plus its country nested as an OddsCountry object.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsCity(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("country") val country:OddsCountry
)
