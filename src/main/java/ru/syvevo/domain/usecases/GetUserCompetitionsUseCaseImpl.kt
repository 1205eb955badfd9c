/*
 * Builds a one-emission flow of a contest's standings page, and appends the current user's entry
 * to a first page that lacks it. Each repository read takes only its first emission, and flowOn
 * runs it on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class GetUserCompetitionsUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetUserCompetitionsUseCase {

    override fun invoke(
        page: Int,
        contestSlug: String,
        type: Int,
        tour: Long?,
        repeatCount: Long,
    ): Flow<List<UiUserCompetitions>> = flow {
        val competitions = repository.getUserCompetitions(
            page = page,
            contestSlug = contestSlug,
            type = type,
            tour = tour
        ).firstOrNull() ?: emptyList()

        // A later page, an empty list, or a list that already holds a current-user entry is
        // emitted untouched.
        if (page > 1 || competitions.isEmpty() || !competitions.none { it.isCurrentUser }) {
            emit(competitions)
            return@flow
        }

        // On the first page, append the current user when they are ranked beyond it
        repository.getCurrentUserCompetitions(
            contestSlug = contestSlug,
            type = type,
            tour = tour
        ).firstOrNull()?.also { currentUser ->
            if (currentUser.userId != null && (currentUser.position ?: 0) > PAGE_LIMIT) {
                // Example: position 42 exceeds PAGE_LIMIT 15, so the entry is appended to a copy
                // of the list. A null position counts as 0 and never qualifies.
                val tmpCompetitions = competitions.toMutableList()

                // Skips the append when an entry with that id is already listed.
                if (tmpCompetitions.none { it.id == currentUser.id }) {
                    tmpCompetitions.add(currentUser)
                }

                emit(tmpCompetitions)
                return@flow
            }
        }

        // Reached when the lookup emits nothing, has no userId, or ranks at position 15 or better.
        emit(competitions)
    }.flowOn(dispatcher.io)

    override suspend fun getCurrentUserCompetitionsDataForForecastLeague(contestSlug: String, userId: String): Int? {
        return repository.getCurrentUserCompetitionsDataForForecastLeague(contestSlug , userId)
    }

    companion object {
        private const val PAGE_LIMIT = 15
    }
}
