/*
 * Gson payload for app feedback with a required integer rating and optional text content.
 */
package ru.syvevo.data.model.feedbacks

import com.google.gson.annotations.SerializedName

data class FeedbackAboutApp(
    @SerializedName("content")
    val content: String?,
    @SerializedName("rating")
    val rating: Int,
)
