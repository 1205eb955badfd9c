/*
 * Asks the auth repository to subscribe to a user and, once the server reports success, adds that
 * user id to the locally stored user data. The request is retried according to repeatCount. The
 * whole chain, including the local save, runs on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class SubscribeUseCaseImpl(
    private val repository: AuthRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
): SubscribeUseCase{

    override fun invoke(userId: Long, repeatCount: Long): Flow<UIIsSuccessModel> {
        return repository.subscribe(userId = userId).retryCall(repeatCount).onEach {
            // Failed results pass through unchanged and leave local data untouched. The save runs
            // for every successful emission, after any retries.
            if(it.success) {
                val userData = dataStoreRepository.getUserData()
                val oldSubscribes = userData.subscriptions
                val newSubscribes = oldSubscribes + userId
                dataStoreRepository.saveUserData(
                    user = userData.copy(
                        subscriptions = newSubscribes
                    )
                )
            }
        }.flowOn(dispatcher.io)
    }
}
