/*
 * Maps a JSON bonus of a whole-number size and a currency string.
 */
package ru.syvevo.entities.response.apps

import com.google.gson.annotations.SerializedName

data class TopBonusResponse(
    @SerializedName("size") val size: Int,
    @SerializedName("currency") val currency: String
)
