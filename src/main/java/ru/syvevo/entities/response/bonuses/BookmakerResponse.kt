/*
 * Gson model of a bookmaker with its logos, link, ratings, bonus and login rules, read from
 * snake_case JSON keys.
 */
package ru.syvevo.entities.response.bonuses

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusResponse

/**
 * logo holds the dark-background image and logoWhite the white one; rating appears both here,
 * mutable, and inside characteristics. Kotlin calls get the defaults; Gson does not.
 */
data class BookmakerResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("company_name") val companyName: String,
    @SerializedName("logo_for_dark_bg") val logo: String? = null,
    @SerializedName("logo_for_white_bg") val logoWhite: String? = null,
    @SerializedName("mini_logo") val miniLogo: String? = null,
    @SerializedName("bookmaker_post_id") val bookmakerPostId: Int? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("rating") var rating: Int?,
    @SerializedName("characteristics") val characteristics: Characteristics?,
    @SerializedName("bonus") val bonus: BonusResponse,
    @SerializedName("login_rules") val loginRules: List<LoginRulesResponse>?
)
