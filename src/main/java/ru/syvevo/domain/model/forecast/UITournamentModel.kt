package ru.syvevo.domain.model.forecast

/**
 * Model of tournament for Forecast
 *
 */
data class UITournamentModel(
    val id: Long = 0L,
    val slug: String = ""
)
