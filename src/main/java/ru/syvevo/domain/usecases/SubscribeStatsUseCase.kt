/*
 * Contract for subscribing to one match's stats channel by id.
 */
package ru.syvevo.domain.usecases

interface SubscribeStatsUseCase {
    suspend operator fun invoke(matchId: Int, sportId: Int)
}
