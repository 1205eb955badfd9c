/*
 * Decodes, through Gson, a bookmaker entry in a top-stakes response, pairing its logos and
 * referral link with an optional bonus.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.bonus.BonusResponse

/**
 * All five properties are nullable, so any omitted key reads as null, including the nested bonus
 * object.
 */
data class BookmakerTopStakeResponse(@SerializedName("bonus")
                                     val bonus: BonusResponse?,
                                     @SerializedName("id")
                                     val id: Int?,
                                     @SerializedName("logo_for_white_bg")
                                     val logoForWhiteBg: String?,
                                     @SerializedName("mini_logo")
                                     val miniLogo: String?,
                                     @SerializedName("referral_uri")
                                     val referralUri: String?)
