/*
 * Gson reads a label's text and its color string, and either may be null.
 */
package ru.syvevo.entities.responce.user

import com.google.gson.annotations.SerializedName

data class LabelStateResponse(
    @SerializedName("color")
    val color: String?,
    @SerializedName("label")
    val label: String?
)
