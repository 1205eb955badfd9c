package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

/**
 * id (the bet's) defaults to empty; both team ids and winnerId must be given.
 */
data class MatchParams(
    val id: String = "",
    val team1Id: Long?,
    val team2Id: Long?,
    val winnerId: Long?
)
