/*
 * Gson maps a stage's JSON id and its English and Russian names onto these properties.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

data class Stage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("name_ru")
    val nameRu: String
)
