/*
 * Streams a user's statistics from the auth repository and passes the filter map through
 * unchanged. It wraps the flow in retryCall with the caller's repeat count and runs upstream work
 * on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetUserStatisticUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserStatisticUseCase {
    override operator fun invoke(
        userId: Long,
        filter: Map<String, Long>,
        repeatCount: Long,
    ): Flow<UIUserStatisticModel> {
        // flowOn comes last, so both the repository flow and the retry wrapper are collected on
        // dispatcher.io.
        return repository.getUserStatistic(userId, filter)
            .retryCall(repeatCount = repeatCount)
            .flowOn(dispatcher.io)
    }
}
