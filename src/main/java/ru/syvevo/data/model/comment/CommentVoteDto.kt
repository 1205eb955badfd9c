package ru.syvevo.data.model.comment

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"type": ...}.
 */
data class CommentVoteDto(
    @SerializedName("type")
    val type: String,
)
