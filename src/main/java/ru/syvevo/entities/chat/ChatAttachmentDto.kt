package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/** Загруженное вложение; mediaId передаётся в attachments сообщения. */
data class ChatAttachmentDto(
    @SerializedName("mediaId") val mediaId: String,
)
