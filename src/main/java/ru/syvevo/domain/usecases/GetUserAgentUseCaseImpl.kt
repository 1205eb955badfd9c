/*
 * Returns the user agent string read directly from DataStoreRepository, synchronously and without
 * a flow or dispatcher switch.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.DataStoreRepository

@Factory
class GetUserAgentUseCaseImpl(
    private val repository: DataStoreRepository,
) : GetUserAgentUseCase {
    override fun invoke(repeatCount: Long): String {
        return repository.getUserAgent()
    }
}
