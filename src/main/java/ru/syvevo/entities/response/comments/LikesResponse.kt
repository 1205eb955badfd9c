/*
 * Holds the like count, the dislike count and the user's own like value; unlike CommentResponse's
 * fields, none of these are nullable.
 */
package ru.syvevo.entities.response.comments

import com.google.gson.annotations.SerializedName

data class LikesResponse(
    @SerializedName("user_like")
    var userLike: Int,
    @SerializedName("likes")
    var likes: Int,
    @SerializedName("dislikes")
    var dislikes: Int
)
