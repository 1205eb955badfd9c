/*
 * Contract for unsubscribing from a match's live channels by id.
 */
package ru.syvevo.domain.usecases

interface UnsubscribeMatchChannelsUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
