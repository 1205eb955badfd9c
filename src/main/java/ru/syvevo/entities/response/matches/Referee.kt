/*
 * Describes a referee for Gson with an id and names in English, Russian and a plain form. Only
 * name defaults to null.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Referee(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name")
    val name: String? = null
)
