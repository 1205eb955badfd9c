/*
 * Gson model of one basketball event entry; every field is nullable with a null default, so absent
 * JSON keys stay null.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class BasketballEvent(

		@SerializedName("n")
		val n: Int? = null,

		@SerializedName("team")
		val team: String? = null,

		@SerializedName("point")
		val point: Int? = null,

		@SerializedName("home")
		val home: Int? = null,

		@SerializedName("away")
		val away: Int? = null
)
