/*
 * Gson-parsed venue reference holding just a numeric id and name.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsVenueResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String
)
