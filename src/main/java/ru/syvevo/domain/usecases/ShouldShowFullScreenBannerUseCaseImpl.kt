/*
 * Gates the full-screen banner on a stored timestamp: 0 means unset, so the first call stores the
 * current time and returns false.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class ShouldShowFullScreenBannerUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : ShouldShowFullScreenBannerUseCase {

    override operator fun invoke(): Boolean {
        if(dataStoreRepository.getFullScreenBannerFirstOpen() == 0L) {
            dataStoreRepository.setFullScreenBannerFirstOpen(System.currentTimeMillis())
            return false
        }

        val currentTimeMillis = System.currentTimeMillis()
        if(currentTimeMillis - dataStoreRepository.getFullScreenBannerFirstOpen() >=
            6 * 60 * 60 * 1000
        ) {
            // Resetting the stamp to the current time makes each true result start a new
            // 21,600,000 ms wait, so a second call right afterwards returns false.
            dataStoreRepository.setFullScreenBannerFirstOpen(currentTimeMillis)
            return true
        }

        return false
    }

}
