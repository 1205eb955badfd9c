/*
 * Maps string keys to lists of market outcomes and carries a separate list of tabs, both nullable.
 */
package ru.syvevo.data.model.new_forecast

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ForecastMarkets(
    @SerializedName("markets")
    val markets: Map<String, List<ForecastMarketOutcome>>? = null,

    @SerializedName("tabs")
    val tabs: List<ForecastTab>? = null
) : Serializable
