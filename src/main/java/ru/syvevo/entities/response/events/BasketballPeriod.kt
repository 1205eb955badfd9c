/*
 * Groups a period's kind, number, BasketballScore and list of BasketballEvent items; all default
 * to null, so callers must null-check each one.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class BasketballPeriod(

		@SerializedName("kind")
		val kind: String? = null,

		@SerializedName("number")
		val number: Int? = null,

		@SerializedName("score")
		val score: BasketballScore? = null,

		@SerializedName("events")
		val events: List<BasketballEvent>? = null
)
