/*
 * Contract for a suspending use case that yields a contest-match flow from events, a type, and
 * contest and sport ids.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.ContestMatchModel
import ru.syvevo.domain.model.contests.UIContestMatch
import ru.syvevo.domain.model.event.UIEventModel

interface CheckContestTypeUseCase {
    /**
     * The contest, repeatCount and slug parameters carry defaults, so callers may pass only the
     * first four arguments.
     */
    suspend operator fun invoke(
        eventIds: List<UIEventModel>,
        type: Int,
        contestId: Long,
        sportId: Int,
        contest: ContestMatchModel? = null,
        repeatCount: Long = 0L,
        slug: String = ""
    ): Flow<UIContestMatch>
}
