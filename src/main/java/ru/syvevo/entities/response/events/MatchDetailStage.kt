/*
 * Match stage with id and Russian and English names, mapped by Gson; any field may be null.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MatchDetailStage(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name_ru")
    val nameRu: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
)
