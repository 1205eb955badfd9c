/*
 * Contract for streaming a page of a session's user competition leagues, paired with the current
 * user's entry, which may be null.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UiUserCompetitions

interface GetUserCompetitionsLeaguesUseCase {
    operator fun invoke(
        page: Int,
        sessionId: Int,
        repeatCount: Long,
    ): Flow<Pair<List<UiUserCompetitions>, UiUserCompetitions?>>
}
