/*
 * Describes one forecast in a search result as Gson reads it, renaming some JSON keys, such as
 * published_at to creationDate and odds_user to factor.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.CategoryResponse as SourceDto

/**
 * Properties are non-null in Kotlin, yet Gson can leave them null when a key is absent, failing
 * only on later access.
 */
data class SearchForecastItemResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("published_at")
    val creationDate: Long,
    @SerializedName("event_date")
    val eventDate: Long,
    @SerializedName("is_event_ended")
    val isEventEnded: Boolean,
    @SerializedName("categories")
    val source: List<SourceDto>,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("attachment")
    val picture: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("odds_user")
    val factor: Double,
    @SerializedName("moderation_status")
    val moderationStatus: String,
    @SerializedName("author")
    val author: AuthorResponse,
    @SerializedName("in_favorites")
    val inFavorites: Boolean,
)
