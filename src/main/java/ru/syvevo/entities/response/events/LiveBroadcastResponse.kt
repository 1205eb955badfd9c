/*
 * Gson model of a live broadcast link: bookmaker id, url and company name, each nullable.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class LiveBroadcastResponse(
    @SerializedName("bookmaker_id") val bookmakerId: Long? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("company_name") val companyName: String? = null
)
