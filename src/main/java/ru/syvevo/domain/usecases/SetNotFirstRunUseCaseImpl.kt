/*
 * Writes false through the data store repository's setNotFirstRun; the call is synchronous and
 * takes no input.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class SetNotFirstRunUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : SetNotFirstRunUseCase {
    override fun invoke() {
        dataStoreRepository.setNotFirstRun(value = false)
    }
}
