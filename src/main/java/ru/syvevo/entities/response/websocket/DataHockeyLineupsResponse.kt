/*
 * Keeps the raw home and away JSON values untyped and converts them to player lists only when
 * read, through AmpEntitiesUtils.extractPlayerList.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.util.AmpEntitiesUtils

data class DataHockeyLineupsResponse(
    @SerializedName("home") val homeAny: Any? = null,
    @SerializedName("away") val awayAny: Any? = null,
) {
    /**
     * Has no backing field, so the conversion reruns on every read and nothing is cached.
     */
    val home: List<HomeAwayWebSocketResponse>?
        get() = AmpEntitiesUtils.extractPlayerList(homeAny)
    val away: List<HomeAwayWebSocketResponse>?
        get() = AmpEntitiesUtils.extractPlayerList(awayAny)
}
