package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/** Тело запроса: email для связи по беседе conversationId. */
data class ContactEmailRequest(
    @SerializedName("conversationId") val conversationId: String,
    @SerializedName("email") val email: String,
)
