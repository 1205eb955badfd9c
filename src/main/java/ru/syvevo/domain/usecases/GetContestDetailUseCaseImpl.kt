/*
 * Builds the same chain as GetContestDetailBySlugUseCaseImpl: the repository's
 * getContestsAmpDetailBySlug(slug), then retryCall with repeatCount and true, then flowOn on io.
 * Both use cases therefore make the same calls for the same slug.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetContestDetailUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetContestDetailUseCase {
    override fun invoke(slug: String, repeatCount: Long): Flow<UIContestDetailModel?> {
        return repository.getContestsAmpDetailBySlug(slug)
            .retryCall(repeatCount, true)
            .flowOn(dispatcher.io)
    }
}
