/*
 * Pairs an English and a Russian weather label, either possibly null.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class WeatherCondition(
		@SerializedName("name_en")
	val nameEn: String?,
		@SerializedName("name_ru")
	val nameRu: String?
)
