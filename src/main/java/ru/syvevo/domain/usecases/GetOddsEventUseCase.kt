package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent

interface GetOddsEventUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(eventId: String, repeatCount: Long = 0L): Flow<UIOddsEvent>
}
