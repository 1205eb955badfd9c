/*
 * Holds the optional "min" value that Gson reads from JSON.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

data class InResponce(
    @SerializedName("min")
    val min: Int?
)
