/*
 * Holds one bookmaker entry that Gson reads from JSON: a nested bonus object, the id, two logo
 * strings and a referral URI.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.responce.bonus.BonusResponse

/**
 * Every property is nullable, so a JSON key that is absent leaves its value null.
 */
data class BookmakerTopStakeResponse(
    @SerializedName("bonus")
    val bonus: BonusResponse?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("logo_for_white_bg")
    val logoForWhiteBg: String?,
    @SerializedName("mini_logo")
    val miniLogo: String?,
    @SerializedName("referral_uri")
    val referralUri: String?
)
