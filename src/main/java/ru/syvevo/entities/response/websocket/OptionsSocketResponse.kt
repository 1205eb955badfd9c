/*
 * Carries the sport, match and type keys of a websocket message, where only type is declared
 * non-nullable.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

data class OptionsSocketResponse(
    @SerializedName("sportId")
    val sportId: Int?,

    @SerializedName("matchId")
    val matchId: Long?,

    @SerializedName("type")
    val type: String,
)
