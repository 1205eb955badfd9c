/*
 * Answer-selection reply; kind and both ChatMessageDto fields are nullable, so callers must
 * null-check them.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class SelectAnswerResponse(
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("userMessage") val userMessage: ChatMessageDto? = null,
    @SerializedName("message") val message: ChatMessageDto? = null,
)
