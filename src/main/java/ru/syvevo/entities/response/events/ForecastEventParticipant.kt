/*
 * Gson model of a forecast event participant, with nullable name and logo strings.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastEventParticipant(
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logo: String? = null
)
