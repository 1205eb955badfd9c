/*
 * Reads the first-run flag from DataStoreRepository. When it is set, calls setNotFirstRun(false)
 * before returning true; otherwise returns false without writing anything.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class IsFirstRunUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : IsFirstRunUseCase {

    override operator fun invoke(): Boolean {
        if (dataStoreRepository.isFirstRun()) {
            dataStoreRepository.setNotFirstRun(false)
            return true
        }
        return false
    }
}
