/*
 * Decides from a stored first-open timestamp: the first call sees 0, stores the current time and
 * returns false.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class ShouldShowCatFishBannerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : ShouldShowCatFishBannerUseCase {

    override operator fun invoke(): Boolean {
        if(dataStoreRepository.getCatFishBannerFirstOpen() == 0L) {
            dataStoreRepository.setCatFishBannerFirstOpen(System.currentTimeMillis())
            return false
        }

        // 6*60*60*1000 is 21,600,000 ms, and the stamp is never reset here, so once that much time
        // has passed every call returns true.
        if(System.currentTimeMillis() - dataStoreRepository.getCatFishBannerFirstOpen() >=
            6 * 60 * 60 * 1000
        ) {
            return true
        }

        return false
    }

}
