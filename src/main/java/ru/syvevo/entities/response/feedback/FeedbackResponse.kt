/*
 * Gson model of a feedback item in which all eight properties are nullable, so a key missing from
 * the JSON leaves that property null. The author and likes objects reuse types from other response
 * packages.
 */
package ru.syvevo.entities.response.feedback

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.comments.LikesResponse
import ru.syvevo.entities.response.forecast.AuthorResponse

data class FeedbackResponse(
    @SerializedName("id")
    val id: Long?,

    @SerializedName("content")
    val content: String?,

    @SerializedName("published_at")
    val publishedAt: Long?,

    @SerializedName("comments_count")
    val commentsCount: Int?,

    @SerializedName("author")
    val author: AuthorResponse?,

    @SerializedName("uri")
    val uri: String?,

    @SerializedName("rating")
    val rating: Float?,

    @SerializedName("likes")
    val likes: LikesResponse?
)
