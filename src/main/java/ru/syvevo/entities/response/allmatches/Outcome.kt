/*
 * Gson model of one outcome with its label, its coefficient and a nested Bookmaker object.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class Outcome(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("outcome")
    val outcome: String?,
    @SerializedName("coefficient")
    val coefficient: Double?,
    @SerializedName("bookmaker")
    val bookmaker: Bookmaker?
)
