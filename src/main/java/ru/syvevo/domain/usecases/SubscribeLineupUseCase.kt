/*
 * Suspending contract for subscribing to a match's lineup by match and sport ids.
 */
package ru.syvevo.domain.usecases

interface SubscribeLineupUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
