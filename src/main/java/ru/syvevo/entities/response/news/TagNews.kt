/*
 * Tag with id, title and uri, listed under NewsDetailModel's tags.
 */
package ru.syvevo.entities.response.news

import com.google.gson.annotations.SerializedName

data class TagNews(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("uri") val uri: String
)
