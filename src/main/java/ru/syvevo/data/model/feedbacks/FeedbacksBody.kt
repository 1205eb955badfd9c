package ru.syvevo.data.model.feedbacks

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"type": ...}.
 */
data class FeedbacksBody(
    @SerializedName("type")
    val type: String,
)
