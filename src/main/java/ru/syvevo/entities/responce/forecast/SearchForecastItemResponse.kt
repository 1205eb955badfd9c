/*
 * Holds one forecast entry from a search result as Gson decodes it, binding each JSON key to a
 * property through @SerializedName and nesting the author as an AuthorResponse.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.AuthorResponse

/**
 * Every property has a non-null type, but Gson fills fields by reflection, so a key missing from
 * the JSON can still leave null here.
 */
data class SearchForecastItemResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
        @SerializedName("creation_date") val creationDate: Long,
        @SerializedName("event_date") val eventDate: Long,
        @SerializedName("is_event_ended") val isEventEnded: Boolean,
        @SerializedName("source") val source: String,
        @SerializedName("uri") val uri: String,
        @SerializedName("picture") val picture: String,
        @SerializedName("video") val video: String,
        @SerializedName("factor") val factor: String,
        @SerializedName("moderation_status") val moderationStatus: Long,
        @SerializedName("author") val author: AuthorResponse,
        @SerializedName("in_favorites") val inFavorites: Boolean
)
