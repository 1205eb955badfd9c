/*
 * Describes a league type; every field has a default, so UILeagueTypeModel() builds a placeholder
 * with a default-constructed tournament.
 */
package ru.syvevo.domain.model.forecast

data class UILeagueTypeModel(
    val id: Long = 0L,
    val title: String = "",
    val uri: String = "",
    val apiName: String = "Все лиги",
    val icon: String = "",
    val tournament: UITournamentModel = UITournamentModel(),
)
