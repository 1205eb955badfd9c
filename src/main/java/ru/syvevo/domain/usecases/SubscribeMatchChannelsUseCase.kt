/*
 * Contract for subscribing to a match's live channels by match and sport id.
 */
package ru.syvevo.domain.usecases

interface SubscribeMatchChannelsUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
