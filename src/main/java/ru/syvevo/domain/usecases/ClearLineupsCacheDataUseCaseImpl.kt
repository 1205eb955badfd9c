/*
 * Koin creates a fresh instance per injection, and each invoke forwards straight to
 * OddsRepository.clearLineupsCache, adding no result or error handling.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.OddsRepository

@Factory
class ClearLineupsCacheDataUseCaseImpl (
    private val oddsRepository: OddsRepository
): ClearLineupsCacheDataUseCase {
    override fun invoke() {
        oddsRepository.clearLineupsCache()
    }
}
