/*
 * Lists the states of an exact-score match entry. It adds a Calculation singleton, and its LOST
 * and WON cases carry a points value alongside the bet string, unlike PARTICIPATE and STARTED,
 * which hold only the bet.
 */
package ru.syvevo.domain.model.contests

sealed interface MatchStatusExactScore {
    object Canceled : MatchStatusExactScore
    object DEFAULT : MatchStatusExactScore
    object SAVING : MatchStatusExactScore
    object NotAuthed : MatchStatusExactScore
    object NotParticipated : MatchStatusExactScore
    object Calculation : MatchStatusExactScore
    data class PARTICIPATE(val bet: String) : MatchStatusExactScore
    data class LOST(val points: Long, val bet: String) : MatchStatusExactScore
    data class WON(val points: Long, val bet: String) : MatchStatusExactScore
    data class STARTED(val bet: String) : MatchStatusExactScore
}
