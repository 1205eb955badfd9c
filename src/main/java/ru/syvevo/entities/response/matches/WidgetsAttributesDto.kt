/*
 * Maps a widget's title and its manualWidgets object, both read from JSON keys of the same names.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class WidgetsAttributesDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("manualWidgets")
    val manualWidgets: ManualWidgets,
)
