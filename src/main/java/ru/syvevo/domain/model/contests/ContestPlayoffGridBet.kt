/*
 * Wraps one optional PlayoffGridBet, which is null when no bet is given.
 */
package ru.syvevo.domain.model.contests

data class ContestPlayoffGridBet(
    val data: PlayoffGridBet? = null
)
