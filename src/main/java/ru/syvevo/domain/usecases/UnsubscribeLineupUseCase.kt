/*
 * Contract for unsubscribing from one match's lineup channel by id.
 */
package ru.syvevo.domain.usecases

interface UnsubscribeLineupUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
