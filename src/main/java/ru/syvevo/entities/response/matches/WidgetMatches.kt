/*
 * Wraps SearchMatchesDto; with no @SerializedName, Gson's default naming matches the JSON key by
 * the field name data.
 */
package ru.syvevo.entities.response.matches

data class WidgetMatches(
    val data: SearchMatchesDto,
)
