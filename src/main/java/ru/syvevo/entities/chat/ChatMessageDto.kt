package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * One chat message; role is "user", "bot", "operator" or "system". createdAt may be absent.
 */
data class ChatMessageDto(
    @SerializedName("id") val id: String,
    @SerializedName("role") val role: String,
    @SerializedName("content") val content: String = "",
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("meta") val meta: ChatMessageMetaDto? = null,
)
