/*
 * One character in CharacterResponse's "results" list; any key may be absent, so every field, the
 * id included, stays null.
 */
package ru.syvevo.entities.response.character

import com.google.gson.annotations.SerializedName

data class CharacterInfoResponse(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("status") val status: String?,
	@SerializedName("species") val species: String?,
	@SerializedName("gender") val gender: String?,
	@SerializedName("image") val image: String?
)
