/*
 * Gson-parsed team: id, name, and image entries read from a JSON array.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsTeamResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("images")
    val images: List<OddsImageResponse>
)
