/*
 * Gson maps each JSON key onto a constructor value. The mutable score is declared in the body, so
 * it is left out of equals, hashCode, toString and copy.
 */
package ru.syvevo.entities.response.oddsEvents.sfp

import com.google.gson.annotations.SerializedName

data class BookmakerUrl (
        @SerializedName("id") val id: Int,
        @SerializedName("sfp_id") val sfpId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("slug") val slug: String,
        @SerializedName("color") val color: String,
        @SerializedName("url") val url: String,
        @SerializedName("bonus") val bonus: Int,
        @SerializedName("currency") val currency: String,
        @SerializedName("logo") val logo: String,
        @SerializedName("icon") val icon: String,
) {
    var score: Int? = null
}
