/*
 * Emits the season league list from ContestsRepository, passed through retryCall with repeatCount
 * and false, with the upstream running on the io dispatcher. The flag differs from the detail use
 * cases, which pass true to retryCall.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import org.koin.core.annotation.Factory
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.SeasonLeagueModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class GetContestsAmpLeaguesUseCaseImpl(
    private val repository: ContestsRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : GetContestsAmpLeaguesUseCase {
    override fun invoke(repeatCount: Long): Flow<List<SeasonLeagueModel>> {
        return repository.getContestsAmpLeagues()
            .retryCall(repeatCount, false)
            .flowOn(dispatcher.io)
    }
}
