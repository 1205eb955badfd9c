/*
 * Carries one nullable odds value read from the "odds" key.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class ForecastEventCoupon(
    @SerializedName("odds")
    val odds: Float? = null,
)
