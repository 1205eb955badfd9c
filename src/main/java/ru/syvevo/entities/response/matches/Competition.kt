/*
 * Holds the competition of a match as read by Gson; code, id, logo and names are declared
 * non-nullable, while groundType, typed by League's GroundType, is optional.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.events.newevents.League.GroundType

data class Competition(

	@SerializedName("code")
	val code: String,

	@SerializedName("id")
	val id: Int,

	@SerializedName("logo")
	val logo: String,

	@SerializedName("name_en")
	val nameEn: String,

	@SerializedName("name_ru")
	val nameRu: String,

	@SerializedName("ground_type")
	val groundType: GroundType? = null
)
