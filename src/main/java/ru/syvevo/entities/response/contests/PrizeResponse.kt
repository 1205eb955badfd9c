/*
 * Holds one contest prize entry mapped from JSON.
 */
package ru.syvevo.entities.response.contests

import com.google.gson.annotations.SerializedName

/**
 * place, position and prize are all kept as nullable text.
 */
data class PrizeResponse(
    @SerializedName("place") val place: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("prize") val prize: String?

)
