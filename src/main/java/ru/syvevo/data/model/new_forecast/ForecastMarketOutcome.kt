/*
 * Holds one market outcome as Gson reads it, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON stays null, and
 * Serializable lets instances travel through Java serialization.
 */
data class ForecastMarketOutcome(
    @SerializedName("coif")
    val coif: Double? = null,

    @SerializedName("subGroup")
    val subGroup: String? = null,

    @SerializedName("outcomeName")
    val outcomeName: String? = null,

    @SerializedName("outcomeId")
    val outcomeId: Long? = null,

    @SerializedName("betName")
    val betName: String? = null,

    @SerializedName("templateValue")
    val templateValue: Double? = null,

    @SerializedName("marketTypeId")
    val marketTypeId: Long? = null,

    @SerializedName("outcomeTypeId")
    val outcomeTypeId: Long? = null,

    @SerializedName("stat")
    val stat: String? = null,

    @SerializedName("statLabel")
    val statLabel: String? = null,
) : Serializable
