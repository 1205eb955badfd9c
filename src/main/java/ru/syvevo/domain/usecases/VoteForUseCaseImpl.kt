/*
 * Sends a vote for a forecast bet by combining the forecast id and bet id into one key. It returns
 * the repository flow with retries, run on the IO dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.repository.BetRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class VoteForUseCaseImpl(
    private val repository: BetRepository,
    private val dispatcher: CoroutineDispatcherProvider
): VoteForUseCase {
    override fun invoke(forecastId: Long, betEeid: Int, repeatCount: Long): Flow<UIIsSuccessModel?> {
        // The key uses the same format as the vote-against case, so forecastId 42 and betEeid 3
        // give "42_3".
        return repository.voteFor("${forecastId}_$betEeid").retryCall(repeatCount = repeatCount)
            .flowOn(dispatcher.io)
    }
}
