/*
 * An image path paired with a numeric type id, parsed from JSON.
 */
package ru.syvevo.entities.response.oddsEvents.lineups

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("path") val path: String,
    @SerializedName("type_id") val typeId: Int
)
