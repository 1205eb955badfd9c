/*
 * Gson-mapped market type made of a numeric id and a name.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.annotations.SerializedName

data class MarketsTypeItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
