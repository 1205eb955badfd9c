/*
 * Gson model of a season with nullable id and name.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MainWidgetSeason(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
)
