package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.League.GroundType

/**
 * A league with its matches; every key may be absent and then stays null.
 */
data class LeagueMatchAttributes(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("logo")
    val logo: String?,
    @SerializedName("ground_type")
    val groundType: GroundType?,
    @SerializedName("seo_title")
    val seoTitle: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("seo_h1")
    val seoH1: String?,
    @SerializedName("seo_keywords")
    val seoKeywords: String?,
    @SerializedName("seo_description")
    val seoDescription: String?,
    @SerializedName("seo_robots")
    val seoRobots: String?,
    @SerializedName("seo_canonicalURL")
    val seoCanonicalURL: String?,
    @SerializedName("seo_text")
    val seoText: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("label_ru")
    val labelRu: String?,
    @SerializedName("sportId")
    val sportId: Int?,
    @SerializedName("leagueId")
    val leagueId: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("league_name_en")
    val leagueNameEn: String?,
    @SerializedName("league_name_ru")
    val leagueNameRu: String?,
    @SerializedName("league_code")
    val leagueCode: String?,
    @SerializedName("league_country_ru")
    val leagueCountryRu: String?,
    @SerializedName("league_country_en")
    val leagueCountryEn: String?,
    @SerializedName("league_country_code")
    val leagueCountryCode: String?,
    @SerializedName("is_custom_slug")
    val isCustomSlug: Boolean?,
    @SerializedName("matches")
    val matches: Matches?
)
