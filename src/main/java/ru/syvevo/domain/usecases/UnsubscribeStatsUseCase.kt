/*
 * Contract for unsubscribing from one match's stats channel by id.
 */
package ru.syvevo.domain.usecases

interface UnsubscribeStatsUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
