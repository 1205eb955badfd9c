/*
 * Start-chat reply carrying the conversation and a wsToken string, both declared non-null.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class StartChatResponse(
    @SerializedName("conversation") val conversation: ConversationDto,
    @SerializedName("wsToken") val wsToken: String,
)
