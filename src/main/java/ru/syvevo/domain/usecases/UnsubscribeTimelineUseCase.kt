/*
 * Contract for unsubscribing from one match's timeline feed, given its match and sport ids.
 */
package ru.syvevo.domain.usecases

interface UnsubscribeTimelineUseCase{
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
