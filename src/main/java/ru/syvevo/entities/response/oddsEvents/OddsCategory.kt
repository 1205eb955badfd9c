/*
 * Pairs an odds category's numeric id with its name, as Gson reads them.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsCategory (
    @SerializedName("id") val id : Int,
    @SerializedName("name") val name: String
)
