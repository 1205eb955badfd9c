/*
 * Gson model pairing a list of match DTOs, imported under the alias DataWidgets, with filters and
 * pagination info.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.matches.SearchMatchesDto as DataWidgets

data class Matches(
    @SerializedName("data")
    val data: List<DataWidgets>?,
    @SerializedName("filters")
    val filters: Filters?,
    @SerializedName("pagination")
    val pagination: Pagination?
)
