/*
 * Maps a stage object whose snake_case keys name_en and name_ru become nameEn and nameRu.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Stage(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name_en")
    val nameEn: String?,
    @SerializedName("name_ru")
    val nameRu: String?
)
