/*
 * Gson model for an error reply: a success flag plus error text.
 */
package ru.syvevo.entities.responce.comments

import com.google.gson.annotations.SerializedName

data class CommentErrorResponse(
    @SerializedName("success") var success: Boolean,
    @SerializedName("error") var error: String
)
