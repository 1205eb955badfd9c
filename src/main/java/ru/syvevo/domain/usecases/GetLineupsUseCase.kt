/*
 * Declares lineups for an event and two teams within a sport. The emitted value may be null, and
 * networkCall defaults to false.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.lineups.UILineups

interface GetLineupsUseCase {
    operator fun invoke(
        sportId: Int,
        eventId: Long,
        firstTeamId: Long,
        secondTeamId: Long,
        networkCall: Boolean = false,
        repeatCount: Long = 0L
    ): Flow<UILineups?>
}
