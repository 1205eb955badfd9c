/*
 * Contract for updating the status of a user's notifications by their ids, with an optional repeat
 * count.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIIsSuccessModel

interface UpdateNotificationStatusUseCase {
    operator fun invoke(
        userId: Long,
        ids: List<Long>,
        repeatCount: Long = 0,
    ): Flow<UIIsSuccessModel>
}
