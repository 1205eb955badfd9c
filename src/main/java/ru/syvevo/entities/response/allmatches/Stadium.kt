/*
 * Describes a venue as Gson reads it, reusing the City and Country types from sibling response
 * packages.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.City
import ru.syvevo.entities.response.matches.Country

/**
 * capacity is Int?, so a missing or null value stays null rather than becoming zero.
 */
data class Stadium(
		@SerializedName("name_en")
	val nameEn: String?,
		@SerializedName("name_ru")
	val nameRu: String?,
		@SerializedName("capacity")
	val capacity: Int?,
		@SerializedName("city")
	val city: City?,
		@SerializedName("country")
	val country: Country?
)
