/*
 * Holds a team coach as read by Gson, with country and names; all fields are nullable.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Coach(

	@SerializedName("country")
	val country: Country?,

	@SerializedName("id")
	val id: Int?,

	@SerializedName("name")
	val name: String?,

	@SerializedName("name_en")
	val nameEn: String?,

	@SerializedName("name_ru")
	val nameRu: String?
)
