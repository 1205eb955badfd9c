/*
 * Gson maps a tournament JSON object onto this class by its serialized keys; every field except
 * forecastsPage is nullable.
 */
package ru.syvevo.entities.response.events

import com.google.gson.annotations.SerializedName

data class TournamentResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("tournament_title")
    val tournamentTitle: String?,
    @SerializedName("tournament_logo")
    val tournamentLogo: String?,
    @SerializedName("forecasts_page")
    val forecastsPage: ForecastsPageResponse,
    @SerializedName("uri")
    val uri: String?
)
