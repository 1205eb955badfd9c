/*
 * Holds one match's attributes as parsed by Gson, nesting team, competition, country and forecast
 * statistics objects.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.matches.Competition

data class AttributesDto(

	@SerializedName("id")
	val id: Int?,

	@SerializedName("home")
	val home: Home?,

	@SerializedName("away")
	val away: Away?,

	@SerializedName("competition")
	val competition: Competition?,

	@SerializedName("country")
	val country: Country?,

	@SerializedName("date_time")
	val dateTime: String?,

	@SerializedName("enabled")
	val enabledAny: Any?,

	@SerializedName("forecastsStats")
	val forecastStats: ForecastStatsDto,

	@SerializedName("oddsapi_id")
	val oddsapiId: Int
) {

	/**
	 * Computed on each read: null gives false, a Boolean passes through, and a number is truncated
	 * by toInt, so 1.0 gives true and 2 gives false; any other type, such as a string, throws.
	 */
	val enabled: Boolean
		get() = when (enabledAny) {
			null -> false
			is Boolean -> enabledAny
			is Number -> when (enabledAny.toInt()) {
				0 -> false
				1 -> true
				else -> false
			}
			else -> throw IllegalArgumentException("Unexpected type for field")
		}
}
