/*
 * Gson maps an error body into these fields; each one is nullable, so a missing JSON key leaves it
 * null.
 */
package ru.syvevo.entities.response.comments

import com.google.gson.annotations.SerializedName

data class CommentErrorResponse(
    @SerializedName("code")
    val code: Int?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("internal_message")
    val internalMessage: String?
)
