/*
 * Wraps an untyped data payload and passes it to AmpEntitiesUtils to be read as football or hockey
 * lineups.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.util.AmpEntitiesUtils

data class LineupResponse(
    @SerializedName("data")
    val data: Any
) {
    fun football() = AmpEntitiesUtils.getDataLineupsFootball(data)
    fun hockey() = AmpEntitiesUtils.getDataLineupsHockey(data)
}
