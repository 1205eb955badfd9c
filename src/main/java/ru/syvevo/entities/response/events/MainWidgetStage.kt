/*
 * Gson model of a stage whose name arrives in Russian and English variants.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MainWidgetStage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name_ru") val nameRu: String? = null,
    @SerializedName("name_en") val nameEn: String? = null,
)
