/*
 * Exposes the user's notifications with data as paged items. The flow property of the repository
 * result goes through retryCall and is then moved onto the io dispatcher.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.notification.NotificationListItem
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetNotificationWithDataPagingUseCaseImpl(
    private val authRepository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetNotificationWithDataPagingUseCase {
    /**
     * There is no default for repeatCount here because Kotlin overrides inherit the interface
     * default of 0 and may not declare their own.
     */
    override fun execute(userId: Long, repeatCount: Long): Flow<PagingData<NotificationListItem>> {
        return authRepository.getNotificationsWithData(userId).flow
            .retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }
}
