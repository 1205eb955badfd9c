/*
 * Gson maps the tournament nested inside each SportTypeResponse.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class TournamentResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("slug")
    val slug: String
)
