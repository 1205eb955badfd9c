/*
 * Describes one bonus as Gson decodes it from JSON. @SerializedName ties snake_case keys to
 * camelCase properties, and the nested bookmaker, button, video and pros/cons objects are decoded
 * the same way. Nearly every property is nullable, so a key missing from the JSON leaves null.
 */
package ru.syvevo.entities.responce.bonuses

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusBookmakerResponse
import ru.syvevo.entities.response.bonus.BonusButtonResponse

/**
 * There is no no-arg constructor, so by default Gson builds this without running it: the id
 * default is skipped, and a missing size reads 0. The var properties stay writable after decoding
 * and are in the constructor, so reassigning one changes equals and hashCode.
 */
data class DetailBonus(
    @SerializedName("id")
    val id: Int? = null,
    val title: String?,
    val lead: String?,
    val ending: String?,
    @SerializedName("published_at")
    val publishedAt: Long?,
    @SerializedName("updated_at")
    val updatedAt: Long?,
    val uri: String?,
    val bookmaker: BonusBookmakerResponse?,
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
    val currency: String?,
    val size: Int,
    @SerializedName("size_text")
    var sizeText: String?,
    var rating: Int?,
    var thumbnail: String?,
    var views: Int?,
    @SerializedName("min_coeff")
    var minCoeff: Float?,
    @SerializedName("wager_text")
    var wagerText: String?,
    @SerializedName("wagering_period_text")
    var wageringPeriodText: String?,
    var promocode: String?,
    val video: BonusVideoResponse?,
    @SerializedName("pros_cons")
    val prosCons: ProsCons?,
    @SerializedName("no_deposit")
    val noDeposit: Boolean?
)
