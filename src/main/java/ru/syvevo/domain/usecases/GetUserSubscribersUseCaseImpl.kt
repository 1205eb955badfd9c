/*
 * Passes the auth repository's paged subscriber flow through unchanged, except that upstream
 * collection moves onto the IO dispatcher. Unlike the statistic and profile lookups, it has no
 * retry step.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository

@Factory
class GetUserSubscribersUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserSubscribersUseCase {
    override operator fun invoke(userId: Long): Flow<PagingData<UIUserDataModel>> {
        // flowOn changes only the upstream context, so PagingData reaches the collector on its own
        // context.
        return repository.getUserSubscribers(userId)
            .flowOn(dispatcher.io)
    }
}
