/*
 * Contract for paging a contest's user competitions by type and optional tour, plus a suspending
 * lookup that returns a nullable Int for a contest slug and a user id.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.contests.UiUserCompetitions

interface GetUserCompetitionsUseCase {
    operator fun invoke(
        page: Int,
        contestSlug: String,
        type: Int,
        tour: Long? = null,
        repeatCount: Long,
    ): Flow<List<UiUserCompetitions>>

    suspend fun getCurrentUserCompetitionsDataForForecastLeague(
        contestSlug: String,
        userId: String,
    ): Int?
}
