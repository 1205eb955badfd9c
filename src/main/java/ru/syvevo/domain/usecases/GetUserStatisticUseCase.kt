/*
 * Declares a flow of one user's statistics under a string-to-Long filter, with retries defaulting
 * to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIUserStatisticModel

interface GetUserStatisticUseCase{
    operator fun invoke(
        userId: Long,
        filter: Map<String, Long>,
        repeatCount: Long = 0
    ): Flow<UIUserStatisticModel>
}
