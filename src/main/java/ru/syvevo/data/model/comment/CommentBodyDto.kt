/*
 * Gson body for a comment on a post. parentId and attachments stay null unless the caller supplies
 * them.
 */
package ru.syvevo.data.model.comment

import com.google.gson.annotations.SerializedName

data class CommentBodyDto(
    @SerializedName("content")
    val content: String,
    @SerializedName("post_id")
    val postId: Long,
    @SerializedName("parent_id")
    val parentId: Long? = null,
    @SerializedName("attachments")
    val attachments: List<Long>? = null,
)
