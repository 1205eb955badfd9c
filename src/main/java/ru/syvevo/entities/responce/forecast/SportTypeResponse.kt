/*
 * Describes a sport type as Gson decodes it, carrying one nested TournamentResponse under the
 * tournament key.
 */
package ru.syvevo.entities.responce.forecast

import com.google.gson.annotations.SerializedName

data class SportTypeResponse(
        @SerializedName("id") val id: Long,
        @SerializedName("title") val title: String,
        @SerializedName("uri") val uri: String,
        @SerializedName("api_name") val apiName: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("tournament") val tournament: TournamentResponse
)
