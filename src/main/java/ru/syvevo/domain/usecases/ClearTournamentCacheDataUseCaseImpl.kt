/*
 * Koin creates a fresh instance per injection, and each invoke forwards to
 * EventsRepository.clearTournamentTable, synchronously and without catching anything.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.EventsRepository

@Factory
class ClearTournamentCacheDataUseCaseImpl (
    private val eventsRepository: EventsRepository
): ClearTournamentCacheDataUseCase {
    override fun invoke() {
        eventsRepository.clearTournamentTable()
    }
}
