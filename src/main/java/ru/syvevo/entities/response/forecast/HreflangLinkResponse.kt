/*
 * Pairs one hreflang code with its URL, as Gson reads them from JSON.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

data class HreflangLinkResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("url")
    val url: String,
)
