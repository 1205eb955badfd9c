/*
 * Gson model of one comment, nesting replies recursively through a children list of the same type.
 */
package ru.syvevo.entities.responce.comments

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.AuthorResponse

/**
 * Every field is nullable, so a JSON key that is absent stays null and callers must check before
 * use.
 */
data class CommentResponse(
    @SerializedName("id") var id: Int?,
    @SerializedName("parent_id") var parentId: Int?,
    @SerializedName("author") var author : AuthorResponse?,
    @SerializedName("content") var content : String?,
    @SerializedName("attachments") var attachments : List<Any>?,
    @SerializedName("likes") var likes : LikesResponse?,
    @SerializedName("is_pinned") var isPinned : Boolean?,
    @SerializedName("published_at") var publishedAt : Long?,
    @SerializedName("user_can_answer") var userCanAnswer: Boolean?,
    @SerializedName("children") var children: List<CommentResponse>?)
