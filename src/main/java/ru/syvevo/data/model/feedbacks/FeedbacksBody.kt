package ru.syvevo.data.model.feedbacks

import com.google.gson.annotations.SerializedName

/**
 * Sent as {"type": ...}; Gson leaves a null type out of the JSON.
 */
data class FeedbacksBody(
    @SerializedName("type")
    val type: String?,
)
