/*
 * Maps a tournament object nested inside an event, including its forecasts page.
 */
package ru.syvevo.entities.responce.events

import com.google.gson.annotations.SerializedName

/**
 * Only forecastsPage is declared non-null.
 */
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
