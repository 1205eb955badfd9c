/*
 * Removes a user id from locally stored subscriptions at once. It then returns the server
 * unsubscribe call as a flow, retried according to repeatCount, on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class UnSubscribeUseCaseImpl(
    private val repository: AuthRepository,
    private val dataStoreRepository: DataStoreRepository,
    private val dispatcher: CoroutineDispatcherProvider
): UnSubscribeUseCase{
    override fun invoke(userId: Long, repeatCount: Long): Flow<UIIsSuccessModel> {
        // These reads and the save run synchronously inside invoke, before the flow is collected
        // and whatever the server answers.
        val oldSubscribes = dataStoreRepository.getUserData().subscriptions
        val newSubscribes = oldSubscribes.toMutableList()
        // Removes only the first matching entry. An absent id leaves the list unchanged, but the
        // list is still saved.
        if(newSubscribes.contains(userId)) newSubscribes.remove(userId)
        dataStoreRepository.saveUserData(
            user = dataStoreRepository.getUserData().copy(
                subscriptions = newSubscribes
            )
        )
        return repository.unSubscribe(userId = userId).retryCall(repeatCount).flowOn(dispatcher.io)
    }
}
