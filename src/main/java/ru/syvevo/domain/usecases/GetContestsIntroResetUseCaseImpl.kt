package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class GetContestsIntroResetUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : GetContestsIntroResetUseCase {
    
    /**
     * repeatCount is ignored because this is a local read and write with no retry.
     */
    override fun invoke(repeatCount: Long) {
        val contestNewData = dataStoreRepository.getContestNewData()
        // copy keeps every other stored field and only clears isNew, so the intro no longer marks
        // the same contest as new.
        dataStoreRepository.saveContestNewData(contestNewData.copy(isNew = false))
    }
}
