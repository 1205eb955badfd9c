/*
 * Gson model of a season reference: a nullable id and name.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class ByLeaguesSeason(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "name")
    val name: String? = null
)
