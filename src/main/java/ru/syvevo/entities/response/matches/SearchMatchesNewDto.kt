/*
 * Holds one search-match entry from a JSON response: a numeric id plus attributes parsed into
 * AttributesWidgetsNew.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.AttributesWidgetsNew

data class SearchMatchesNewDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attributes")
    val attributes: AttributesWidgetsNew
)
