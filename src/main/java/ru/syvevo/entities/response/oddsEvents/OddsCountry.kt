/*
 * Gson reads a country's nullable id and name, as nested inside OddsCity.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsCountry (
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
