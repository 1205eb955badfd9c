/*
 * Gson body for posting content to a conversation, tagged with a caller-supplied clientMsgId, with
 * an optional list of ChatAttachmentDto items.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class SendMessageRequest(
    @SerializedName("conversationId") val conversationId: String,
    @SerializedName("content") val content: String,
    @SerializedName("clientMsgId") val clientMsgId: String,
    /** Вложения. null (дефолт) → тело без поля attachments. */
    @SerializedName("attachments") val attachments: List<ChatAttachmentDto>? = null,
)
