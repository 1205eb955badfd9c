/*
 * Describes one recommended bonus, which Gson decodes from a JSON object whose snake_case keys map
 * to properties through @SerializedName. The "bookmaker" key nests a RecommendedBookmaker. Three
 * types come from the bonus package under local aliases, so their names here differ from their
 * declarations.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusButtonResponse as RecommendedButtonDto
import ru.syvevo.entities.response.bonus.BonusTypeResponse as RecommendedTypesIdsDto
import ru.syvevo.entities.response.bonus.Likes as RecommendedLikesDto

/**
 * Every property is nullable and defaults to null, so Kotlin also emits a no-argument constructor
 * that Gson can build the object through. Any key absent from the JSON, or sent as null, leaves
 * its property null, so callers must null-check each field, including the elements of types.
 */
data class RecommendedBonusDto (
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("types")
    val types: List<RecommendedTypesIdsDto?>? = null,
    @SerializedName("no_deposit")
    val noDeposit: Boolean? = null,
    @SerializedName("is_available")
    val isAvailable: Boolean? = null,
    @SerializedName("is_exclusive")
    val isExclusive: Boolean? = null,
    @SerializedName("likes")
    val likes: RecommendedLikesDto? = null,
    @SerializedName("button")
    val button: RecommendedButtonDto? = null,
    @SerializedName("score")
    val score: Float? = null,
    @SerializedName("size_text")
    val sizeText: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("promocode")
    val promoCode: String? = null,
    @SerializedName("need_redirect")
    val needRedirect: Boolean? = null,
    @SerializedName("mini_description")
    val miniDescription: String? = null,
    @SerializedName("wager_text")
    val wagerText: String? = null,
    @SerializedName("min_coeff")
    val minCoeff: Float? = null,
    @SerializedName("ends_on")
    val endsOn: Long? = null,
    @SerializedName("wagering_period")
    val wageringPeriod: Int? = null,
    @SerializedName("wagering_period_text")
    val wageringPeriodText: String? = null,
    @SerializedName("bookmaker")
    val recommendedBookmaker: RecommendedBookmaker? = null
)
