/*
 * Pairs a widget id with its attributes parsed as WidgetsAttributesDto.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class WidgetDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attributes")
    val attributes: WidgetsAttributesDto,
)
