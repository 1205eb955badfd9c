/*
 * Contract for loading several events by their ids as one list; repeatCount defaults to 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetEventsByIdsUseCase {
    operator fun invoke(
        filter: List<Long>,
        repeatCount: Long = 0
    ): Flow<List<UIEventModel>>
}
