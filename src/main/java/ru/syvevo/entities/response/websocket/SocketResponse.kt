/*
 * Gson-deserialized websocket message: a required event name with optional data, options and
 * result fields, plus sport-specific lineup accessors.
 */
package ru.syvevo.entities.response.websocket

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.util.AmpEntitiesUtils

data class SocketResponse(
    @SerializedName("event")
    val event: String,

    @SerializedName("data")
    val data: DataSocketResponse? = null,

    @SerializedName("options")
    val options: OptionsSocketResponse? = null,

    @SerializedName("result")
    val result: Boolean? = null
) {
    /**
     * Each call delegates the raw data, possibly null, to AmpEntitiesUtils; the caller chooses the
     * sport.
     */
    fun dataLineupFootball() = AmpEntitiesUtils.getDataLineupsFootball(data)

    fun dataLineupHockey() = AmpEntitiesUtils.getDataLineupsHockey(data)
}
