/*
 * Gson-mapped request body for posting a comment, using the JSON keys parent_id, object_id and
 * content.
 */
package ru.syvevo.entities.request.comment

import com.google.gson.annotations.SerializedName

data class SentCommentRequest (
        @SerializedName("parent_id")
        val parentId: Int?,
        @SerializedName("object_id")
        val objectId: Int,
        @SerializedName("content")
        val comment: String
)
