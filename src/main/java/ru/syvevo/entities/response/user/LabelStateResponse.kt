/*
 * Holds a label's text and its color string, both nullable in the JSON.
 */
package ru.syvevo.entities.response.user

import com.google.gson.annotations.SerializedName

data class LabelStateResponse(
    @SerializedName("color")
    val color: String?,

    @SerializedName("label")
    val label: String?
)
