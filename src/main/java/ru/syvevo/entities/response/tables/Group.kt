/*
 * Gson model of a table group: a numeric id plus English and Russian names.
 */
package ru.syvevo.entities.response.tables

import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name_en")
    val nameEn: String,
    @SerializedName("name_ru")
    val nameRu: String
)
