/*
 * Gson model of a meeting's ground type, holding a numeric id and a Russian name.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TeamMeetingGroundType(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("name_ru")
        val nameRu: String? = null,
)
