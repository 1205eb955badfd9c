/*
 * Gson model of a bookmaker's descriptive fields, with snake_case JSON keys such as "seo_title"
 * and "ref_link" mapped to camelCase properties.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because Gson sets only the keys present in the JSON, so missing ones
 * stay null; the three image fields reuse FileData for the logo variants.
 */
data class BookmakerAttributes(
    @SerializedName("label")
    val label: String?,
    @SerializedName("seo_title")
    val seoTitle: String?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("bookmakerId")
    val bookmakerId: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("publishedAt")
    val publishedAt: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("bookmaker_slug")
    val bookmakerSlug: String?,
    @SerializedName("external_id")
    val externalId: String?,
    @SerializedName("ref_link")
    val refLink: String?,
    @SerializedName("logo")
    val logo: FileData?,
    @SerializedName("logo_for_white_bg")
    val logoForWhiteBg: FileData?,
    @SerializedName("mini_logo")
    val miniLogo: FileData?
)
