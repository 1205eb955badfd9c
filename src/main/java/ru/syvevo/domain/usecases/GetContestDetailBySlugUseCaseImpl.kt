/*
 * Loads one contest's detail by slug from ContestsRepository and passes it through retryCall with
 * the caller's repeatCount and true. It then runs the upstream on the io dispatcher via flowOn. No
 * user id check is made here, unlike in the bet queries.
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
class GetContestDetailBySlugUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetContestDetailBySlugUseCase {
    override fun invoke(slug: String, repeatCount: Long): Flow<UIContestDetailModel?> {
        return repository.getContestsAmpDetailBySlug(slug)
            .retryCall(repeatCount, true)
            .flowOn(dispatcher.io)
    }
}
