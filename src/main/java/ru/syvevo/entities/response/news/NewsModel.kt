/*
 * Gson maps one news list entry's JSON into this class, which has fewer fields than
 * NewsDetailModel plus comment count, slider, video and exclusivity fields.
 */
package ru.syvevo.entities.response.news

import com.google.gson.annotations.SerializedName

data class NewsModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("published_at")
    val publishTime: Long?,
    @SerializedName("attachment")
    val attachment: AttachmentModel?,
    @SerializedName("comments_count")
    val commentsCount: Int?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("show_in_slider")
    val show_in_slider: Boolean? = false,
    @SerializedName("user_video")
    val userVideo: String?,
    @SerializedName("is_exclusive")
    val isExclusive: Boolean?,
    @SerializedName("categories")
    val categories: List<CategoriesModel>?
)
