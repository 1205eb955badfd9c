package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * conversation and messages stay null when absent; an absent banned reads false.
 */
data class ChatHistoryResponse(
    @SerializedName("conversation") val conversation: ConversationDto? = null,
    @SerializedName("messages") val messages: List<ChatMessageDto>? = null,
    @SerializedName("banned") val banned: Boolean = false,
)
