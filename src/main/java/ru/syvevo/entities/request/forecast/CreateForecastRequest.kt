/*
 * Gson request body for creating a forecast: title, content text and a list of BetsRequest groups.
 */
package ru.syvevo.entities.request.forecast

import com.google.gson.annotations.SerializedName

data class CreateForecastRequest(
    @SerializedName("title")
    var title: String,
    @SerializedName("content")
    var content: String,
    @SerializedName("bets")
    var bets: List<BetsRequest>
)
