/*
 * Koin creates a fresh instance per injection, and each invoke calls DataStoreRepository.clearData
 * directly, returning nothing and catching nothing.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class ClearSharedDataUseCaseImpl (
    private val dataStoreRepository: DataStoreRepository
): ClearSharedDataUseCase {
    override fun invoke() {
        dataStoreRepository.clearData()
    }
}
