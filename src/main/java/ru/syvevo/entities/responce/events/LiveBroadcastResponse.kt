/*
 * Gson maps the bookmaker_id, url and company_name keys onto these nullable, null-defaulted
 * properties.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName

data class LiveBroadcastResponse(
    @SerializedName("bookmaker_id") val bookmakerId: Long? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("company_name") val companyName: String? = null
)
