/*
 * Gson model of a stage: a nullable id, plus a Russian and an English name read from name_ru and
 * name_en.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class ByLeaguesStage(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "name_ru")
    val nameRu: String? = null,
    @SerializedName(value = "name_en")
    val nameEn: String? = null
)
