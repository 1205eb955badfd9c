/*
 * Describes the JSON of a single forecast for Gson, binding each Kotlin property to its snake_case
 * key through @SerializedName so the property names can differ from the wire names. Nested objects
 * such as author, event, tournament and bookmaker, and the lists of sport types, categories, tags
 * and hreflang links, are parsed into their own response classes in the same pass. The class holds
 * the parsed values and has no behaviour of its own.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.forecast.HreflangLinkResponse
import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.responce.events.SingleEventResponse
import ru.syvevo.entities.responce.events.TournamentResponse

/**
 * As a data class, equals, hashCode, toString and copy are generated from every constructor
 * property, including the nested objects and lists, so two responses are equal only when all
 * fields match. Because every property is a var, changing one after the object is stored in a
 * hash-based set or map key changes its hash code. Gson matches keys by the SerializedName value
 * only, so renaming a property is harmless, but editing an annotation string changes which JSON
 * key fills it.
 */
data class SingleForecastResponse(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String,
    @SerializedName("status") var status: String,
    @SerializedName("slug") var slug: String,
    @SerializedName("lead") var lead: String,
    @SerializedName("author") var author: AuthorResponse,
    @SerializedName("attachment") var attachment: String,
    @SerializedName("featured_bonus") var featuredBonus: String,
    @SerializedName("og_title") var ogTitle: String,
    @SerializedName("og_description") var ogDescription: String,
    @SerializedName("video") var video: String,
    @SerializedName("video_preview") var videoPreview: String,
    @SerializedName("sport_types") var sportTypes: List<SportTypeResponse>,
    @SerializedName("categories") var categories: List<CategoryResponse>,
    @SerializedName("tags") var tags: List<TagResponse>,
    @SerializedName("event_title") var eventTitle: String,
    @SerializedName("event_date") var eventDate: Int,
    @SerializedName("is_event_ended") var isEventEnded: Boolean,
    @SerializedName("event_eeid") var eventEeid: Int,
    @SerializedName("event_sport_eeid") var eventSportEeid: Int,
    @SerializedName("event") var event: SingleEventResponse,
    @SerializedName("events_count") var eventsCount: Int,
    @SerializedName("tournament_title") var tournamentTitle: String,
    @SerializedName("tournament") var tournament: TournamentResponse,
    @SerializedName("percent") var percent: Int,
    @SerializedName("bookmaker") var bookmaker: BookmakerResponse,
    @SerializedName("bet") var bet: String,
    @SerializedName("bet_description") var betDescription: String,
    @SerializedName("bet_status") var betStatus: String,
    @SerializedName("bets_count") var betsCount: Int,
    @SerializedName("odds_user") var oddsUser: Double,
    @SerializedName("in_favorites") var inFavorites: Boolean,
    @SerializedName("moderation_status") var moderationStatus: String,
    @SerializedName("comments_count") var commentsCount: Int,
    @SerializedName("published_at") var publishedAt: Int,
    @SerializedName("updated_at") var updatedAt: Int,
    @SerializedName("uri") var uri: String,
    @SerializedName("is_handicapper") var isHandicapper: Boolean,
    @SerializedName("is_premium") var isPremium: Boolean,
    @SerializedName("has_single_page") var hasSinglePage: Boolean,
    @SerializedName("response_status_code") var responseStatusCode: Int,
    @SerializedName("voice") var voice: String,
    @SerializedName("seo_title") var seoTitle: String,
    @SerializedName("seo_description") var seoDescription: String,
    @SerializedName("seo_image") var seoImage: String,
    @SerializedName("hreflang_links") var hreflangLinks: List<HreflangLinkResponse>
)
