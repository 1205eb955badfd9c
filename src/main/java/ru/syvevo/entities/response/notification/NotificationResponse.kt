/*
 * Holds one notification as Gson reads it from JSON, nesting a list of Content items under content
 * and a MetaResponse under meta.
 */
package ru.syvevo.entities.response.notification

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Every property is nullable, and the snake_case keys is_read and is_shown map to isRead and
 * isShown.
 */
data class NotificationResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("date")
    val date: Long?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("meta")
    val meta: MetaResponse?,
    @SerializedName("is_read")
    val isRead: Boolean?,
    @SerializedName("is_shown")
    val isShown: Boolean?,
)
