/*
 * Gson model of three integer like counters, nested in CommentResponse's likes field.
 */
package ru.syvevo.entities.responce.comments

import com.google.gson.annotations.SerializedName

data class LikesResponse(
    @SerializedName("user_like") var userLike: Int,
    @SerializedName("likes") var likes:  Int,
    @SerializedName("dislikes") var dislikes: Int)
