/*
 * Exposes plain UINotification pages for a user. The flow property of the repository's
 * getNotifications result goes through retryCall and then runs upstream on the io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetNotificationWithPagingUseCaseImpl(
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetNotificationWithPagingUseCase {
    /**
     * The class holds no state, so each call returns a separately built flow for the given userId.
     */
    override fun execute(userId: Long, repeatCount: Long): Flow<PagingData<UINotification>> {
        return authRepository.getNotifications(userId).flow
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
