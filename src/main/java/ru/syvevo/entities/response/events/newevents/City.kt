/*
 * Maps a city's numeric id and its English and Russian names from JSON, each nullable.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val id: Int?,
    @SerializedName("name_en") val nameEn: String?,
    @SerializedName("name_ru") val nameRu: String?
)
