/*
 * Gson maps a JSON object's "periods" array onto a nullable list of BasketballPeriod.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class BasketballPointByPointResponse(
    @SerializedName("periods")
    val periods: List<BasketballPeriod>? = null
)
