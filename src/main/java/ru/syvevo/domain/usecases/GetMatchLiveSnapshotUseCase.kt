/*
 * Declares a live match snapshot query that takes the current event.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.event.UIEventModel

interface GetMatchLiveSnapshotUseCase {
    /**
     * Without the operator modifier, callers must write .invoke(...).
     */
    fun invoke(
        matchId: Int,
        sportId: Int,
        currentEvent: UIEventModel,
        fresh: Boolean = true
    ): Flow<UIEventModel>
}
