/*
 * Wraps the forecast statistics that the JSON nests under a data key.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class ForecastStatsDto(

	@SerializedName("data")
	val data: ForecastsStats
)
