/*
 * Declares a Flow of all odds for one event, using limits for last matches and head-to-head data
 * and a repeat count.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.event.UIAllOdds
import ru.syvevo.domain.model.event.UIEventInfo

interface GetAllOddsTogetherUseCase {
    operator fun invoke(
        event: UIEventInfo,
        currentLimitLastMatches: Int,
        currentLimitH2H: Int,
        repeatCount: Long,
    ): Flow<UIAllOdds>
}
