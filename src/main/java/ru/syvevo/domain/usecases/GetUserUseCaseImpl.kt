/*
 * Loads one user's profile from the auth repository as a flow, with retryCall applied and upstream
 * work run on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetUserUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserUseCase {
    override operator fun invoke(userId: Long, repeatCount: Long): Flow<UIUserDataModel> {
        // A userId of 0 yields an empty flow that completes at once without calling the
        // repository, so collectors receive no item.
        if (userId == 0L) return emptyFlow()
        return repository.getUser(userId)
            .retryCall(repeatCount = repeatCount)
            .flowOn(dispatcher.io)
    }
}
