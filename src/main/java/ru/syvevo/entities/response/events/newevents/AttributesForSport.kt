/*
 * Holds the attribute block of a sport entry as Gson reads it from JSON: SEO texts, a slug, a
 * label, timestamps and the sport's own slug and title.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, timestamps and sportId included, so values arrive unparsed and
 * a key absent from the JSON leaves its field null.
 */
data class AttributesForSport(
    @SerializedName("seo_title") val seoTitle: String?,
    @SerializedName("slug") val slug: String?,
    @SerializedName("seo_h1") val seoH1: String?,
    @SerializedName("seo_keywords") val seoKeywords: String?,
    @SerializedName("seo_description") val seoDescription: String?,
    @SerializedName("seo_robots") val seoRobots: String?,
    @SerializedName("seo_canonicalURL") val seoCanonicalURL: String?,
    @SerializedName("seo_text") val seoText: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("sportId") val sportId: String?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("publishedAt") val publishedAt: String?,
    @SerializedName("sport_slug") val sportSlug: String?,
    @SerializedName("sport_title") val sportTitle: String?
)
