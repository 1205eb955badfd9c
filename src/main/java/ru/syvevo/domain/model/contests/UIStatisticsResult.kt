/*
 * Immutable statistics result: six optional per-category items, plus two Int scores that default
 * to zero rather than null.
 */
package ru.syvevo.domain.model.contests

data class UIStatisticsResult(
    val corners: UIStatisticResultItem? = null,
    val penalty: UIStatisticResultItem? = null,
    val redCards: UIStatisticResultItem? = null,
    val exactScore: UIStatisticResultItem? = null,
    val shotsTarget: UIStatisticResultItem? = null,
    val yellowCards: UIStatisticResultItem? = null,

    val firstTeamScore: Int = 0,
    val secondTeamScore: Int = 0
)
