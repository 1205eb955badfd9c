package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

/**
 * The player of a lineup entry; city and the names may be missing from the payload.
 */
data class Person(
    @SerializedName("city") val city: City?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("id") val id: Int,
    @SerializedName("last_name") val lastName: String?
)
