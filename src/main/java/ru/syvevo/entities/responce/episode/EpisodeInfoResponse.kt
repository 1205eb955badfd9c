/*
 * Gson maps one episode JSON object onto this holder, binding snake_case keys such as air_date
 * through SerializedName; every field is nullable.
 */
package ru.syvevo.entities.responce.episode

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
