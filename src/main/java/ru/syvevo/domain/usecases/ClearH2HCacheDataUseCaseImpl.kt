/*
 * Koin creates a fresh instance per injection, and each invoke forwards straight to
 * OddsRepository.clearH2HMatchesCache with no result or error handling.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.OddsRepository

@Factory
class ClearH2HCacheDataUseCaseImpl (
    private val oddsRepository: OddsRepository
): ClearH2HCacheDataUseCase {
    override fun invoke() {
        oddsRepository.clearH2HMatchesCache()
    }
}
