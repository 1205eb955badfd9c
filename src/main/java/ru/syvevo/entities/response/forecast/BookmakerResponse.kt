/*
 * Describes a bookmaker decoded by Gson, with logos for light and dark backgrounds, a colour
 * string and a referral link.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

/**
 * id and oddsEeid are non-null Kotlin numbers backed by primitives, so a response without id or
 * odds_eeid gives 0. The nullable external_id stays null when it is missing.
 */
data class BookmakerResponse(@SerializedName("id")
                             val id: Long,
                             @SerializedName("external_id")
                             val externalId: Long?,
                             @SerializedName("logo_for_white_bg")
                             val logoForWhiteBg: String?,
                             @SerializedName("logo_for_dark_bg")
                             val logoForDarkBg: String?,
                             @SerializedName("mini_logo")
                             val miniLogo: String?,
                             @SerializedName("color")
                             val color: String?,
                             @SerializedName("referral_uri")
                             val referralUri: String,
                             @SerializedName("odds_eeid")
                             val oddsEeid: Int
)
