/*
 * Contract for subscribing to one match's timeline channel by id.
 */
package ru.syvevo.domain.usecases

interface SubscribeTimelineUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
