/*
 * Returns the repository's paged subscription flow for userId, moved onto the io dispatcher by
 * flowOn; unlike the send use cases, no retryCall is applied here.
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
class SubsUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : SubsUseCase {
    override fun invoke(userId: Long): Flow<PagingData<UIUserDataModel>> {
        return repository.getUserSubscriptions(userId = userId).flowOn(dispatcher.io)
    }
}
