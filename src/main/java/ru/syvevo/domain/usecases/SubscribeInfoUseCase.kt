/*
 * Suspending contract for subscribing to a match's info by match and sport ids.
 */
package ru.syvevo.domain.usecases

interface SubscribeInfoUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
