package ru.syvevo.domain.model.dictionaries.odds.sports

/**
 * A sport of the odds dictionary: its API id, its name and whether it is in use.
 */
data class DicSport(
    val id: Int,
    val name: String,
    val isActive: Boolean
)
