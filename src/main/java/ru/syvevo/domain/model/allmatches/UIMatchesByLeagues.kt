/*
 * Holds UILeague entries under an integer id; the defaults give an empty instance.
 */
package ru.syvevo.domain.model.allmatches

data class UIMatchesByLeagues(
    val id: Int = 0,
    val leagues: List<UILeague> = listOf()
)
