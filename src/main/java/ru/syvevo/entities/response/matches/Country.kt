/*
 * Holds the country of a match or coach as read by Gson; every field is nullable, code included.
 */
package ru.syvevo.entities.response.matches

import com.google.gson.annotations.SerializedName

data class Country(

	@SerializedName("id")
	val id: Int?,

	@SerializedName("logo")
	val logo: String?,

	@SerializedName("name_en")
	val nameEn: String?,

	@SerializedName("name_ru")
	val nameRu: String?,

	@SerializedName("code")
	val code: String? = null
)
