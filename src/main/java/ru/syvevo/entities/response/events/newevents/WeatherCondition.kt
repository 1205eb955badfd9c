/*
 * Gson fills both nullable names from the JSON keys name_en and name_ru.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class WeatherCondition(
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_ru")
    val nameRu: String?
)
