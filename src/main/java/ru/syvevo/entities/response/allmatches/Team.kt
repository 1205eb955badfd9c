/*
 * Holds one side of a match as Gson reads it: id, localized names, goal counts, logo, coach and
 * formation.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.matches.Coach

/**
 * Each goal key maps to its own nullable Int; no method here computes or checks totals, and an
 * absent key gives null, not 0.
 */
data class Team(
		@SerializedName("id")
	val id: Int?,
		@SerializedName("name_ru")
	val nameRu: String?,
		@SerializedName("name_en")
	val nameEn: String?,
		@SerializedName("goals")
	val goals: Int?,
		@SerializedName("goals_main")
	val goalsMain: Int?,
		@SerializedName("goals_total")
	val goalsTotal: Int?,
		@SerializedName("goals_first")
	val goalsFirst: Int?,
		@SerializedName("goals_second")
	val goalsSecond: Int?,
		@SerializedName("goals_third")
	val goalsThird: Int?,
		@SerializedName("goals_penalty")
	val goalsPenalty: Int?,
		@SerializedName("logo")
	val logo: String?,
		@SerializedName("coach")
	val coach: Coach?,
		@SerializedName("formation")
	val formation: String?
)
