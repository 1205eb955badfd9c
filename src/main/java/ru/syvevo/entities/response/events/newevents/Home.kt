/*
 * Holds one side's data from a match-events JSON response as Gson parses it: coach, formation,
 * logo, English and Russian names, and goal counts split into total, main, four periods, penalty
 * and overtime. Every field is nullable with a null default, so keys missing from the JSON stay
 * null.
 */
package ru.syvevo.entities.response.events.newevents

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.matches.Coach

/**
 * Gson fills id from "id", "teamId" or "team_id", so payloads using any of these keys map onto the
 * same field.
 */
data class Home(

	@field:SerializedName("coach")
	val coach: Coach? = null,

	@field:SerializedName("formation")
	val formation: Int? = null,

	@field:SerializedName("goals")
	val goals: Int? = null,

	@field:SerializedName("goals_main")
	val goalsMain: Int? = null,

	@field:SerializedName("goals_total")
	val goalsTotal: Int? = null,

	@field:SerializedName("goals_first")
	val goalsFirst: Int? = null,

	@field:SerializedName("goals_second")
	val goalsSecond: Int? = null,

	@field:SerializedName("goals_third")
	val goalsThird: Int? = null,

	@field:SerializedName("goals_fourth")
	val goalsFourth: Int? = null,

	@field:SerializedName("goals_penalty")
	val goalsPenalty: Int? = null,

	@field:SerializedName("goals_overtime")
	val goalsOvertime: Int? = null,

	@field:SerializedName(value = "id", alternate = ["teamId", "team_id"])
	val id: Int? = null,

	@field:SerializedName("logo")
	val logo: String? = null,

	@field:SerializedName("name_en")
	val nameEn: String? = null,

	@field:SerializedName("name_ru")
	val nameRu: String? = null
)
