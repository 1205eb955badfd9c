/*
 * Describes one side of a match as Gson reads it: coach, formation, goal counts per period and in
 * total, and the team's identity with English and Russian names.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.matches.Coach

/**
 * All properties default to null, so a key absent from the JSON leaves that value null.
 */
data class Away(
    @SerializedName("coach") val coach: Coach? = null,
    @SerializedName("formation") val formation: Int? = null,
    @SerializedName("goals") val goals: Int? = null,
    @SerializedName("goals_main") val goalsMain: Int? = null,
    @SerializedName("goals_total") val goalsTotal: Int? = null,
    @SerializedName("goals_first") val goalsFirst: Int? = null,
    @SerializedName("goals_second") val goalsSecond: Int? = null,
    @SerializedName("goals_third") val goalsThird: Int? = null,
    @SerializedName("goals_fourth") val goalsFourth: Int? = null,
    @SerializedName("goals_penalty") val goalsPenalty: Int? = null,
    @SerializedName("goals_overtime") val goalsOvertime: Int? = null,
    @SerializedName(value = "id", alternate = ["teamId", "team_id"]) val id: Int? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name_en") val nameEn: String? = null,
    @SerializedName("name_ru") val nameRu: String? = null
)
