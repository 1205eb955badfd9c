/*
 * Gson maps one comment from JSON into this mutable data class. Replies sit in children as the
 * same type, so a thread forms a tree that can nest to any depth. Every field is nullable and may
 * stay null when its JSON key is absent.
 */
package ru.syvevo.entities.response.comments

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.response.htmlcontent.Content

data class CommentResponse(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("parent_id")
    var parentId: Int?,
    @SerializedName("author")
    var author: AuthorResponse?,
    @SerializedName("content")
    var content: List<Content>?,
    @SerializedName("attachments")
    var attachments: List<Any>?,
    @SerializedName("likes")
    var likes: LikesResponse?,
    @SerializedName("is_pinned")
    var isPinned: Boolean?,
    @SerializedName("published_at")
    var publishedAt: Long?,
    @SerializedName("user_can_answer")
    var userCanAnswer: Boolean?,
    @SerializedName("children")
    var children: List<CommentResponse>?,
    @SerializedName("children_count")
    var childrenCount: Int? = null
)
