/*
 * Handles closing the end-to-end banner by storing the current wall-clock time through
 * DataStoreRepository.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class CloseEndToEndBannerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : CloseEndToEndBannerUseCase {
        override fun invoke() {
            // This is device clock time, so a change to the device clock shifts the stored value.
            val time = System.currentTimeMillis()
            dataStoreRepository.setEndToEndBannerFirstOpen(time)
    }
}
