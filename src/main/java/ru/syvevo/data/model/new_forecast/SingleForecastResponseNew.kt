/*
 * Holds one forecast decoded from a JSON response. Each property is bound to its snake_case JSON
 * key through Gson's SerializedName, so the Kotlin names can differ from the keys. Nested objects
 * and lists, such as the author, event, tournament, bookmaker, bets and content blocks, are
 * decoded into their own response types in the same pass. The class has no logic, so callers only
 * read its fields after deserialization. Because it is a data class, the generated equals,
 * hashCode and copy cover every property.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.contests.ContestsResponse
import ru.syvevo.entities.response.events.SingleEventResponse
import ru.syvevo.entities.response.events.TournamentResponse
import ru.syvevo.entities.response.forecast.AuthorResponse
import ru.syvevo.entities.response.forecast.BookmakerResponse
import ru.syvevo.entities.response.forecast.CategoryResponse
import ru.syvevo.entities.response.forecast.HreflangLinkResponse
import ru.syvevo.entities.response.forecast.SportTypeResponse
import ru.syvevo.entities.response.forecast.TagResponse
import ru.syvevo.entities.response.htmlcontent.Content

/**
 * Only content and contests are declared nullable, but Gson fills fields reflectively and does not
 * call this constructor, so Kotlin's null checks never run. A key that is absent or null in the
 * JSON therefore leaves even a non-null property such as title or author holding null, and the
 * failure shows up only where that property is used. Numeric keys such as event_date, published_at
 * and updated_at are read as Int, so a JSON value with a fraction or outside Int range makes
 * parsing throw rather than being truncated.
 */
data class SingleForecastResponseNew(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: List<Content>?,
    @SerializedName("status")
    val status: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("lead")
    val lead: String,
    @SerializedName("author")
    val author: AuthorResponse,
    @SerializedName("attachment")
    val attachment: String,
    @SerializedName("featured_bonus")
    val featuredBonus: String,
    @SerializedName("og_title")
    val ogTitle: String,
    @SerializedName("og_description")
    val ogDescription: String,
    @SerializedName("video")
    val video: String,
    @SerializedName("video_preview")
    val videoPreview: String,
    @SerializedName("sport_types")
    val sportTypes: List<SportTypeResponse>,
    @SerializedName("categories")
    val categories: List<CategoryResponse>,
    @SerializedName("tags")
    val tags: List<TagResponse>,
    @SerializedName("event_title")
    val eventTitle: String,
    @SerializedName("event_date")
    val eventDate: Int,
    @SerializedName("is_event_ended")
    val isEventEnded: Boolean,
    @SerializedName("event_eeid")
    val eventEeid: Int,
    @SerializedName("event_sport_eeid")
    val eventSportEeid: Int,
    @SerializedName("event")
    val event: SingleEventResponse,
    @SerializedName("events_count")
    val eventsCount: Int,
    @SerializedName("tournament_title")
    val tournamentTitle: String,
    @SerializedName("tournament")
    val tournament: TournamentResponse,
    @SerializedName("percent")
    val percent: Int,
    @SerializedName("bookmaker")
    val bookmaker: BookmakerResponse,
    @SerializedName("bet")
    val bet: String,
    @SerializedName("bet_description")
    val betDescription: String,
    @SerializedName("bet_status")
    val betStatus: String,
    @SerializedName("bets")
    val bets: List<BetResponseNew>,
    @SerializedName("bets_count")
    val betsCount: Int,
    @SerializedName("odds_user")
    val oddsUser: Double,
    @SerializedName("in_favorites")
    val inFavorites: Boolean,
    @SerializedName("moderation_status")
    val moderationStatus: String,
    @SerializedName("comments_count")
    val commentsCount: Int,
    @SerializedName("published_at")
    val publishedAt: Int,
    @SerializedName("updated_at")
    val updatedAt: Int,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("is_handicapper")
    val isHandicapper: Boolean,
    @SerializedName("is_premium")
    val isPremium: Boolean,
    @SerializedName("has_single_page")
    val hasSinglePage: Boolean,
    @SerializedName("response_status_code")
    val responseStatusCode: Int,
    @SerializedName("voice")
    val voice: String,
    @SerializedName("seo_title")
    val seoTitle: String,
    @SerializedName("seo_description")
    val seoDescription: String,
    @SerializedName("seo_image")
    val seoImage: String,
    @SerializedName("hreflang_links")
    val hreflangLinks: List<HreflangLinkResponse>,
    @SerializedName("contests")
    val contests: List<ContestsResponse>?
)
