/*
 * Gson model of one bookmaker record: a numeric id plus its attribute block.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class BookmakerData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("attributes")
    val attributes: BookmakerAttributes?
)
