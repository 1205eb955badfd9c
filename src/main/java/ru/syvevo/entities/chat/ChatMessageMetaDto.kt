/*
 * Extras a chat message may carry: a link, its label and a stream run id.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

/**
 * Each field stays null when its key is absent.
 */
data class ChatMessageMetaDto(
    @SerializedName("linkUrl") val linkUrl: String? = null,
    @SerializedName("linkLabel") val linkLabel: String? = null,
    @SerializedName("streamRunId") val streamRunId: String? = null,
)
