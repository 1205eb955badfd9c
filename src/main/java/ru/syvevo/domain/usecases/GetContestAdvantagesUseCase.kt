/*
 * Passes the repository's contest-advantages flow through unchanged for a slug and an optional
 * tour id, with no retry or dispatcher switch added.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.contests.ContestAdvantages
import ru.syvevo.domain.repository.ContestsRepository

@Factory
class GetContestAdvantagesUseCase(
    private val repository: ContestsRepository,
) {

    fun getContestAdvantages(slug: String, tourId: Long?): Flow<ContestAdvantages> {
        return repository.getContestAdvantages(slug, tourId)
    }
}
