/*
 * Holds the attributes block of a match-list response as Gson reads it; every property is
 * nullable, so a missing key leaves it null.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

/**
 * description and level are typed Any?, so Gson fills them with a map, list, string, Double,
 * boolean or null, following the JSON.
 */
data class RootAttributes(
		@SerializedName("id")
	val id: Int?,
		@SerializedName("title")
	val title: String?,
		@SerializedName("description")
	val description: Any?,
		@SerializedName("level")
	val level: Any?,
		@SerializedName("place")
	val place: String?,
		@SerializedName("createdAt")
	val createdAt: String?,
		@SerializedName("updatedAt")
	val updatedAt: String?,
		@SerializedName("publishedAt")
	val publishedAt: String?,
		@SerializedName("automatedWidgets")
	val automatedWidgets: List<AutomatedWidget>?
)
