/*
 * Carries a zone's English and Russian names and its color string, as read by Gson.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

data class Zone(
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("name_ru")
    val nameRu: String,
    @SerializedName("color")
    val color: String
)
