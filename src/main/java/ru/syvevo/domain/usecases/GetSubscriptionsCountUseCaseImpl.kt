/*
 * Fetches how many subscriptions a user has as a flow of Int, in the same way as the
 * subscriber-count use case but through getSubscriptionsCount.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
internal class GetSubscriptionsCountUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetSubscriptionsCountUseCase {

    override fun invoke(userId: Long, repeatCount: Long): Flow<Int> {
        // flowOn runs the repository call and its retries on dispatcher.io, while collection stays
        // in the caller's context.
        return repository.getSubscriptionsCount(userId).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
