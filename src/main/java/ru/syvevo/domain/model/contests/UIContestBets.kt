/*
 * Holds one user's contest bet as numeric ids, bet text and points.
 */
package ru.syvevo.domain.model.contests

data class UIContestBets(
    val id: Long,
    val contestId: Long,
    val userId: Long,
    val eventId: Long,
    val oddsEventId: Long,
    val contestType: Int,
    val bet: String,
    val points: Long
)
