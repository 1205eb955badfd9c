/*
 * Pairs a match id with its attributes object. Unlike MatchesDto, both fields are declared as
 * non-null types.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.events.newevents.AttributesWidgets

data class SearchMatchesDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attributes")
    val attributes: AttributesWidgets
)
