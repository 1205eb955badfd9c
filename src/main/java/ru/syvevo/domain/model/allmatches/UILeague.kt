package ru.syvevo.domain.model.allmatches

/**
 * A league with its matches of the day, as the matches list groups them. A null logo is still
 * handed to the image loader; only an empty one shows the placeholder.
 */
data class UILeague(
    val id: Int,
    val nameRu: String,
    val nameEn: String,
    val code: String,
    val logo: String?,
    val seoTitle: String,
    val slug: String,
    val seoH1: String,
    val seoKeywords: String,
    val seoDescription: String,
    val seoRobots: String,
    val seoCanonicalURL: String,
    val seoText: String,
    val label: String,
    val labelRu: String,
    val sportId: Int,
    val leagueId: String,
    val createdAt: String,
    val updatedAt: String,
    val publishedAt: String,
    val leagueNameEn: String,
    val leagueNameRu: String,
    val leagueCode: String,
    val leagueCountryRu: String,
    val leagueCountryEn: String,
    val leagueCountryCode: String,
    val groundTypeNameRu: String,
    val groundTypeNameEn: String,
    val isCustomSlug: Boolean,
    val matches: MutableList<UIMatch>,
)
