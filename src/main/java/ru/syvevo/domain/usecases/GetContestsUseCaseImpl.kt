/*
 * Exposes contest lists from ContestsRepository as flows whose upstream work runs on the io
 * dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetContestsUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider
) : GetContestsUseCase {

    /**
     * The id goes to the repository as its exclusion argument. The call is retried through
     * retryCall with repeatCount.
     */
    override fun invoke(id: Long, repeatCount: Long): Flow<List<UIContestsModel>> =
        repository.getContestsAmp(iexludeId = id).retryCall(repeatCount, false).flowOn(dispatcher.io)

    /**
     * This path has no retryCall, so any repository error reaches the collector directly.
     */
    override fun getContestsByMatch(matchId: Int, sportId: Int): Flow<List<UIContestsModel>> =
        repository.getContestsByMatch(matchId, sportId).flowOn(dispatcher.io)

}
