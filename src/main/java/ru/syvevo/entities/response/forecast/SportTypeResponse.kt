/*
 * Gson maps a sport type together with one nested TournamentResponse, and TopStakeResponse holds a
 * list of these.
 */
package ru.syvevo.entities.response.forecast

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce the non-null Kotlin types, so missing keys can still leave nulls.
 */
data class SportTypeResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("title")
    val title: String,
    @SerializedName("uri")
    val uri: String,
    @SerializedName("api_name")
    val apiName: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("tournament")
    val tournament: TournamentResponse
)
