/*
 * Holds the detailed view of one bonus as Gson reads it from a JSON response, each property bound
 * to its JSON key through SerializedName. Nested parts such as the bookmaker, button, likes, video
 * and pros and cons come from their own response classes. The text body is split into lead, short
 * rules, content and ending lists of Content. Properties declared var can be changed after
 * parsing.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusBookmakerResponse
import ru.syvevo.entities.response.bonus.BonusButtonResponse
import ru.syvevo.entities.response.bonus.BonusTypeResponse
import ru.syvevo.entities.response.bonus.Likes
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.responce.bonuses.ProsCons

/**
 * Gson finds no no-argument constructor here, so it creates the object without running this
 * constructor. A key missing from the JSON leaves its property null even where the type is
 * non-null, as with types, lead, ending and content, and leaves size at 0. As a data class,
 * equals, hashCode and copy cover every property, so changing a var such as rating changes the
 * hash.
 */
data class DetailBonus(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String?,

    @SerializedName("published_at")
    val publishedAt: Long?,

    @SerializedName("updated_at")
    val updatedAt: Long?,

    @SerializedName("uri")
    val uri: String?,

    @SerializedName("bookmaker")
    val bookmaker: BonusBookmakerResponse?,

    @SerializedName("types")
    val types: List<BonusTypeResponse>,

    @SerializedName("likes")
    val likes: Likes?,

    @SerializedName("button")
    val button: BonusButtonResponse?,

    @SerializedName("comments_count")
    val commentsCount: Int?,

    @SerializedName("is_promoted")
    val isPromoted: Boolean?,

    @SerializedName("is_fixed")
    val isFixed: Boolean?,

    @SerializedName("is_recommended")
    val isRecommended: Boolean?,

    @SerializedName("is_exclusive")
    val isExclusive: Boolean?,

    @SerializedName("ends_on")
    val endsOn: Long?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("size")
    val size: Int,

    @SerializedName("size_text")
    var sizeText: String?,

    @SerializedName("rating")
    var rating: Int?,

    @SerializedName("thumbnail")
    var thumbnail : String?,

    @SerializedName("views")
    var views : Int?,

    @SerializedName("min_coeff")
    var minCoeff : Float?,

    @SerializedName("wager_text")
    var wagerText : String?,

    @SerializedName("wagering_period_text")
    var wageringPeriodText : String?,

    @SerializedName("promocode")
    var promocode : String?,

    @SerializedName("video")
    val video: BonusVideoResponse?,

    @SerializedName("pros_cons")
    val prosCons : ProsCons?,

    @SerializedName("no_deposit")
    val noDeposit: Boolean?,

    @SerializedName("lead")
    var lead: List<Content>,

    @SerializedName("short_rules")
    var shortRules: List<Content>?,

    @SerializedName("ending")
    var ending: List<Content>,

    @SerializedName("content")
    var content: List<Content>,
)
