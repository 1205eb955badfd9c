/*
 * Gson reads a group with an id and English and Russian names into this class.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and only name has a default of null.
 */
data class Group(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("name_en")
    val nameEn: String?,

    @SerializedName("name_ru")
    val nameRu: String?,
    @SerializedName("name")
    val name: String? = null
)
