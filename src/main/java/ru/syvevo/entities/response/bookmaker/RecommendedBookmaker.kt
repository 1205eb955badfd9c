/*
 * Holds the bookmaker nested in a recommended bonus. The logo keys for dark and white backgrounds
 * map to logo and logoWhite, and legal_bookmaker nests a further object.
 */
package ru.syvevo.entities.response.bookmaker

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so missing JSON keys leave it null.
 */
data class RecommendedBookmaker(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("logo_for_dark_bg")
    val logo: String? = null,
    @SerializedName("logo_for_white_bg")
    val logoWhite: String? = null,
    @SerializedName("mini_logo")
    val miniLogo: String? = null,
    @SerializedName("legal_bookmaker")
    val recommendedLegalBookmakerDto: RecommendedLegalBookmakerDto? = null
)
