/*
 * Contract for contest-list use cases: one excludes an id, the other filters by match and sport.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UIContestsModel

interface GetContestsUseCase {
    operator fun invoke(id: Long, repeatCount: Long = 0): Flow<List<UIContestsModel>>
    fun getContestsByMatch(matchId: Int, sportId: Int): Flow<List<UIContestsModel>>
}
