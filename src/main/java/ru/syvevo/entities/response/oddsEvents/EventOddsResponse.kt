/*
 * Gson maps an event's title, event_date, eeid and league; every property defaults to null, so any
 * key may be missing.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class EventOddsResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("event_date") val eventDate: Long?  = null,
    @SerializedName("eeid") val eeid:Int? = null,
    @SerializedName("league") val league: String? = null
)
