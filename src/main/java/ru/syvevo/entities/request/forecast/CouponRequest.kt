/*
 * Gson request body for a single coupon, mapping Kotlin property names to snake_case JSON keys for
 * odds, bet and identifiers.
 */
package ru.syvevo.entities.request.forecast

import com.google.gson.annotations.SerializedName

/**
 * Most identifier fields are nullable and must still be passed; stat alone has a null default, so
 * constructor calls may omit it.
 */
data class CouponRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("odds")
    val odds: Double,
    @SerializedName("bet")
    val bet: String,
    @SerializedName("amp_event_id")
    val ampEventId: Int?,
    @SerializedName("tournament_id")
    val tournamentId: Int?,
    @SerializedName("sport_type")
    val sportType: Int,
    @SerializedName("date")
    val date: Long,
    @SerializedName("market_type_id")
    val marketTypeId: Long?,
    @SerializedName("outcome_type_id")
    val outcomeTypeId: Long?,
    @SerializedName("template_value")
    val templateValue: Double?,
    @SerializedName("stat")
    val stat: String? = null
)
