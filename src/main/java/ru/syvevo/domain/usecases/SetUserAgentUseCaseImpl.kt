/*
 * Forwards id to the repository's setUserAgent inside a suspend call and returns its Unit result
 * to the caller.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class SetUserAgentUseCaseImpl(
    private val repository: DataStoreRepository
) : SetUserAgentUseCase {
    override suspend operator fun invoke(id: String, repeatCount: Long) {
        return repository.setUserAgent(id)
    }
}
