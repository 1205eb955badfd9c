/*
 * Holds one incoming WebSocket frame as Gson decodes it; type is the only required field, and
 * every other field is nullable and stays null when its key is missing.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class WsIncomingFrame(
    @SerializedName("type") val type: String,
    @SerializedName("conversationId") val conversationId: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("message") val message: ChatMessageDto? = null,
    @SerializedName("actor") val actor: String? = null,
    @SerializedName("runId") val runId: String? = null,
    @SerializedName("seq") val seq: Long? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("outcome") val outcome: String? = null,
    @SerializedName("code") val code: String? = null,
)
