/*
 * Contract for unsubscribing from one match's info channel by id.
 */
package ru.syvevo.domain.usecases

interface UnsubscribeInfoUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
