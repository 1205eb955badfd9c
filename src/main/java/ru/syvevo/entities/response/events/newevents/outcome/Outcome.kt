/*
 * One outcome of a match with its coefficient and its bookmaker; any key absent from the JSON
 * keeps its null default.
 */
package ru.syvevo.entities.response.events.newevents.outcome

import com.google.gson.annotations.SerializedName

data class Outcome(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("outcome")
    val outcome: String? = null,
    @SerializedName("coefficient")
    val coefficient: Double? = null,
    @SerializedName("bookmaker")
    val bookmaker: Bookmaker? = null
)
