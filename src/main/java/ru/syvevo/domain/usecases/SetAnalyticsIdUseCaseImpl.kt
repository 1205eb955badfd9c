/*
 * Writes the given analytics id straight to the data store repository, synchronously and without
 * checking its value.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class SetAnalyticsIdUseCaseImpl(
    private val dataStoreRepository: DataStoreRepository
) : SetAnalyticsIdUseCase {
    override fun invoke(id: String) {
        dataStoreRepository.setAnalyticsId(id = id)
    }
}
