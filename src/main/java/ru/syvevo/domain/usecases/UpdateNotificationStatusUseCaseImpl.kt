/*
 * Sends the notification ids to AuthRepository, wraps the result flow with retryCall using the
 * given repeat count, and runs it on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class UpdateNotificationStatusUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : UpdateNotificationStatusUseCase {

    override fun invoke(userId: Long, ids: List<Long>, repeatCount: Long): Flow<UIIsSuccessModel> {
        // An empty ids list is passed on as is, with no check here.
        return repository.updateNotifications(userId, ids = ids)
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
