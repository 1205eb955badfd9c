/*
 * Carries a bonus button's link, label and promo text, parsed from JSON by Gson.
 */
package ru.syvevo.entities.response.bonus

import com.google.gson.annotations.SerializedName

data class BonusButtonResponse(
    @SerializedName("uri") val uri: String,
    @SerializedName("text") val text: String,
    @SerializedName("promo_text") val promoText: String
)
