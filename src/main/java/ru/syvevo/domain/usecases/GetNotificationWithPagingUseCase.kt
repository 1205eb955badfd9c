/*
 * Contract for a paged stream of plain notifications for one user, with repeatCount defaulting to
 * 0.
 */
package ru.syvevo.domain.usecases

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.notification.UINotification

interface GetNotificationWithPagingUseCase {
    fun execute(userId: Long, repeatCount: Long = 0): Flow<PagingData<UINotification>>
}
