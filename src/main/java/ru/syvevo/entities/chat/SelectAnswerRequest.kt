/*
 * Request body pairing a conversation id with the chosen answer node id.
 */
package ru.syvevo.entities.chat

import com.google.gson.annotations.SerializedName

data class SelectAnswerRequest(
    @SerializedName("conversationId") val conversationId: String,
    @SerializedName("answerNodeId") val answerNodeId: String,
)
