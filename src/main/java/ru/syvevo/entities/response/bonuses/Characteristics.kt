/*
 * Wraps a single integer rating nested under a bookmaker's characteristics object.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName

data class Characteristics(
    @SerializedName("rating") val rating: Int
)
