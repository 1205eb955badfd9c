package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.util.AmpEntitiesUtils

/**
 * Gson stores the home and away values as Any, so their JSON shape is not fixed when parsing.
 */
data class DataSocketResponse(
    @SerializedName("home") val homeAny: Any? = null,
    @SerializedName("away") val awayAny: Any? = null,
) {
    /**
     * Each read runs AmpEntitiesUtils.extractPlayerList again on the stored raw value.
     */
    val home: List<HomeAwayWebSocketResponse>?
        get() = AmpEntitiesUtils.extractPlayerList(homeAny)
    val away: List<HomeAwayWebSocketResponse>?
        get() = AmpEntitiesUtils.extractPlayerList(awayAny)
}
