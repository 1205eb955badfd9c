/*
 * Lists the states of a 1x2 match entry. PARTICIPATE, LOST, WON and STARTED carry a bet string,
 * and the other cases are fixed singletons.
 */
package ru.syvevo.domain.model.contests

sealed interface MatchStatus1x2 {
    object Canceled : MatchStatus1x2
    object SAVING : MatchStatus1x2
    object NotAuthed : MatchStatus1x2
    object DEFAULT : MatchStatus1x2
    object NotParticipated : MatchStatus1x2
    data class PARTICIPATE(val bet: String) : MatchStatus1x2
    data class LOST(val bet: String) : MatchStatus1x2
    data class WON(val bet: String) : MatchStatus1x2
    data class STARTED(val bet: String) : MatchStatus1x2
}
