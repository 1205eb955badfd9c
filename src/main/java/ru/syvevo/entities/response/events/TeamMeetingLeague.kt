/*
 * Gson model of a meeting's league, holding its Russian name, slug and logo string.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TeamMeetingLeague(
        @SerializedName("name_ru")
        val nameRu: String? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("logo")
        val logo: String? = null,
)
