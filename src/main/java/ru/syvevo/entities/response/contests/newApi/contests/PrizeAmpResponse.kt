/*
 * Maps one prize entry from JSON; position and prize stay as raw strings.
 */
package ru.syvevo.entities.response.contests.newApi.contests

import com.google.gson.annotations.SerializedName

data class PrizeAmpResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("position") val position: String?,
    @SerializedName("prize") val prize: String?
)
