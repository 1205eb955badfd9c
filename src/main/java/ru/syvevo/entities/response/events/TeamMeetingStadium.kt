/*
 * Gson model of a meeting's stadium: a numeric id plus Russian and English names, each null when
 * absent.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TeamMeetingStadium(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name_ru")
        val nameRu: String? = null,
        @SerializedName("name_en")
        val nameEn: String? = null,
)
