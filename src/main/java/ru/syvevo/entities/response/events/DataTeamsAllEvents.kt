/*
 * Gson-mapped record pairing a numeric id with last-match attributes; both may be null.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class DataTeamsAllEvents(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("attributes")
    val attributes: AttributesLastMatches?
)
