/*
 * Fetches the current user, retried and run on io. Each emitted model also updates the user data
 * cached in the data store.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetCurrentUserUseCaseImpl(
    private val repository: AuthRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetCurrentUserUseCase {

    /**
     * retryCall and flowOn cover only the upstream fetch. The map after them, with its data-store
     * read and write, runs in the collector's context.
     */
    override fun invoke(repeatCount: Long): Flow<UIUserDataModel> =
        repository.getCurrentUser().retryCall(repeatCount, true).flowOn(dispatcher.io)
            .map {
                // Only the subscription fields are replaced. All other stored user fields are kept
                // as read from the data store.
                val data =
                    dataStoreRepository.getUserData()
                        .copy(
                            subscriptions = it.subscriptions,
                            subscriptionsBonus = it.bonusesInterestedIn
                        )
                dataStoreRepository.saveUserData(data)
                // The remote model is passed on unchanged. The data-store write is a side effect
                // done before each emission.
                it
            }

}
