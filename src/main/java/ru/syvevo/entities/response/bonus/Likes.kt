/*
 * Gson model of like and dislike counts and the user's own like value.
 */
package ru.syvevo.entities.response.bonus

import com.google.gson.annotations.SerializedName

data class Likes(
        @SerializedName("likes") val likes: Int,
        @SerializedName("dislikes") val dislikes: Int,
        @SerializedName("user_like") val userLike: Int

)
