/*
 * Describes one match by id, a date_time string and Home and Away sides from the newevents
 * package; every field is nullable.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

import ru.syvevo.entities.response.events.newevents.Away
import ru.syvevo.entities.response.events.newevents.Home

data class AttributesLastMatches(
	@SerializedName("id")
	val id: Int?,

	@SerializedName("date_time")
	val dateTime: String?,

	@SerializedName("home")
	val home: Home?,

	@SerializedName("away")
	val away: Away?
)
