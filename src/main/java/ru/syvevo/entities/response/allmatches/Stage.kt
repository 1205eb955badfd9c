/*
 * Maps a stage object, keeping name, name_en and name_ru side by side, each nullable.
 */
package ru.syvevo.entities.response.allmatches

import com.google.gson.annotations.SerializedName

data class Stage(
		@SerializedName("id")
	val id: Int?,
		@SerializedName("name_en")
	val nameEn: String?,
		@SerializedName("name")
	val name: String?,
		@SerializedName("name_ru")
	val nameRu: String?
)
