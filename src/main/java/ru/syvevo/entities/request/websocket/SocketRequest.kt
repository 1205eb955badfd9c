/*
 * Gson-mapped websocket message that, by default, asks to subscribe to a list of channels. Each
 * channel names a match, its sport and a view.
 */
package ru.syvevo.entities.request.websocket

import com.google.gson.annotations.SerializedName

data class SocketRequest(
        @SerializedName("type")
        val type: String = "subscribe",
        @SerializedName("channels")
        val channels: List<ChannelRequest>? = null,
        @SerializedName("options")
        val options: ChannelRequest? = null
) {

    /**
     * One channel entry: kind defaults to match, but matchId, sport and view must always be given.
     */
    data class ChannelRequest(
            @SerializedName("kind")
            val kind: String = "match",
            @SerializedName("matchId")
            val matchId: Int,
            @SerializedName("sport")
            val sport: String,
            @SerializedName("view")
            val view: String,
            @SerializedName("sportId")
            val sportId: Int? = null,
            @SerializedName("type")
            val type: String? = null
    )
}
