/*
 * Uses the same timing as the CatFish check: a stored 0 is replaced by the current time, and the
 * banner stays hidden on that call.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class ShouldShowEndToEndBannerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : ShouldShowEndToEndBannerUseCase {
    override operator fun invoke(): Boolean {
        if(dataStoreRepository.getEndToEndBannerFirstOpen() == 0L) {
            dataStoreRepository.setEndToEndBannerFirstOpen(System.currentTimeMillis())
            return false
        }

        // For example, a stamp stored at 1,000,000 and read at 22,600,000 gives a gap of
        // 21,600,000 ms, which passes the test.
        if(System.currentTimeMillis() - dataStoreRepository.getEndToEndBannerFirstOpen() >=
            6 * 60 * 60 * 1000
        ) {
            return true
        }

        return false
    }
}
