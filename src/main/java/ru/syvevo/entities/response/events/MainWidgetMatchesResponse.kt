/*
 * Top-level Gson wrapper for the main widget matches response.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

/**
 * The "bookmaker" value is typed Any, so Gson builds generic maps or lists.
 */
data class MainWidgetMatchesResponse(
    @SerializedName("data") val data: List<MainWidgetMatchItem>? = null,
    @SerializedName("todayMatches") val todayMatches: Int? = null,
    @SerializedName("bookmaker") val bookmaker: Any? = null,
)
