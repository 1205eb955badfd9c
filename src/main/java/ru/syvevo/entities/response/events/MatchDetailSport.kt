/*
 * Holds a match's sport id, slug and Russian and English names, read by Gson under the quoted JSON
 * keys.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class MatchDetailSport(

    @SerializedName("sportId")
    val sportId: Int? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("name_ru")
    val nameRu: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
)
