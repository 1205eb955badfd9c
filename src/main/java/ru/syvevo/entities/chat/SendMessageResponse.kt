/*
 * Result of sending a message: an optional ChatMessageDto plus created and escalated flags.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class SendMessageResponse(
    // Nullable/defaulted: сервер может опустить поля.
    @SerializedName("message") val message: ChatMessageDto? = null,
    @SerializedName("created") val created: Boolean = true,
    @SerializedName("escalated") val escalated: Boolean = false,
)
