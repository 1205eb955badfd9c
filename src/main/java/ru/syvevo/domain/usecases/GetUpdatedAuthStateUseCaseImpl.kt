/*
 * Forwards login state changes to UpdatedDataOnAuthRepository and exposes its auth state flow
 * wrapped in retryCall. Unlike the other use cases here, no flowOn is applied, so the flow runs in
 * the collector's context.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.repository.UpdatedDataOnAuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetUpdatedAuthStateUseCaseImpl(
    private val updatedDataOnAuthRepository: UpdatedDataOnAuthRepository,
) : GetUpdatedAuthStateUseCase {

    override suspend fun invoke(loggedIn: Boolean) {
        updatedDataOnAuthRepository.updateUserDataOnAuth(loggedIn)
    }

    override fun getAuthState(repeatCount: Long): Flow<Boolean> {
        return updatedDataOnAuthRepository.authStateUpdated().retryCall(repeatCount)
    }
}
