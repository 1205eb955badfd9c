package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

/**
 * betId defaults to empty; both team ids and winnerId must be given.
 */
data class MatchParams(
    val betId: String = "",
    val team1Id: Long?,
    val team2Id: Long?,
    val winnerId: Long?
)
