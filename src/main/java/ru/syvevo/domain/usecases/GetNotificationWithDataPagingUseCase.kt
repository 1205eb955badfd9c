/*
 * Contract for a paged stream of notification list items for one user, with repeatCount defaulting
 * to 0 for callers.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.notification.NotificationListItem

interface GetNotificationWithDataPagingUseCase {
    fun execute(userId: Long, repeatCount: Long = 0): Flow<PagingData<NotificationListItem>>
}
