/*
 * Gson model of an id and its attributes, where Bookmaker seeks fallback logo URLs.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attributes")
    val attributes: Attributes
)
