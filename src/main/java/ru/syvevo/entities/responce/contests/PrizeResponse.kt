/*
 * Gson reads a JSON prize entry into two nullable strings, place and prize.
 */
package ru.syvevo.entities.responce.contests

import com.google.gson.annotations.SerializedName

data class PrizeResponse(
    @SerializedName("place") val place: String?,
    @SerializedName("prize") val prize: String?
)
