/*
 * Maps an episode JSON object through Gson and renames snake_case keys such as air_date to
 * airDate; every field is nullable, so callers must handle keys the response leaves out.
 */
package ru.syvevo.entities.response.episode

import com.google.gson.annotations.SerializedName

data class EpisodeInfoResponse(

	@SerializedName("air_date") val airDate: String?,
	@SerializedName("characters") val characters: List<String>?,
	@SerializedName("created") val created: String?,
	@SerializedName("episode") val episode: String?,
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?,
	@SerializedName("url") val url: String?
)
