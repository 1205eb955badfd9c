/*
 * Pairs an image path with an Int type id read from JSON.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsImage (
        @SerializedName(value = "path") val path : String,
        @SerializedName(value = "type_id") val typeId : Int
)
