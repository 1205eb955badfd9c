/*
 * Forwards last-match requests to EventsRepository's getLastMachAmp without retry or flowOn, so
 * the collector's context applies.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.syvevo.domain.model.event.UILastMatches
import ru.syvevo.domain.repository.EventsRepository

@Factory
class GetLastMatchesUseCaseImpl(
    private val repositoryAmp: EventsRepository
) : GetLastMatchesUseCase {
    /**
     * teamId and sportId default to 0 through the interface.
     */
    override fun invoke(slug: String, page: Int, teamId: Int, sportId: Int): Flow<UILastMatches> =
        repositoryAmp.getLastMachAmp(slug, page, teamId, sportId)
}
