/*
 * Gson maps one news item's detail JSON into this class, which nests AttachmentModel,
 * CategoriesModel and TagNews alongside shared Content and AuthorResponse types.
 */
package ru.syvevo.entities.response.news

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.response.forecast.AuthorResponse

/**
 * Each property is nullable, so any field missing from the JSON comes through as null.
 */
data class NewsDetailModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("published_at")
    val publishedAt: Long?,
    @SerializedName("attachment")
    val attachment: AttachmentModel?,
    @SerializedName("categories")
    val categories: List<CategoriesModel>?,
    @SerializedName("tags")
    val tags: List<TagNews>?,
    @SerializedName("lead")
    val lead: List<Content>?,
    @SerializedName("author")
    val author: AuthorResponse?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("content")
    val content: List<Content>?,
)
