/*
 * Passes contest bet updates to ContestsRepository and moves the returned flows onto the IO
 * dispatcher from CoroutineDispatcherProvider. Only the legacy invoke wraps its flow with
 * retryCall. The four AMP methods forward their id and body unchanged, and each returns a
 * different AMP bet type.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UIUpdateBetRequest
import ru.syvevo.domain.model.contests.UpdateAmpBet
import ru.syvevo.domain.model.contests.UpdateAmpBetStatistics
import ru.syvevo.domain.model.contests.UpdateAmpWhoScope
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class UpdateContestBetUseCaseImpl(
    private val contestsRepository: ContestsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : UpdateContestBetUseCase {

    /**
     * Marked deprecated in favour of the AMP methods. The request is reduced to a one-entry map
     * under the key "bet", so any other fields of UIUpdateBetRequest are not sent.
     */
    @Deprecated("Use AMP")
    override fun invoke(
        uiUpdateBetRequest: UIUpdateBetRequest,
        contestBetId: Long,
        repeatCount: Long,
    ): Flow<UIContestBets> {
        // retryCall sits before flowOn, so both the repository flow and the retryCall wrapper run
        // on the IO dispatcher.
        return contestsRepository.updateBet(
            contestBetId,
            mapOf("bet" to uiUpdateBetRequest.bet),
        ).retryCall(repeatCount)
            .flowOn(dispatcherProvider.io)
    }

    /**
     * None of the AMP methods retries, so an exception from the repository flow goes straight to
     * the collector.
     */
    override fun updateAmpBetStatistics(
        id: String,
        updateAmpBet: UpdateAmpBetStatistics,
    ): Flow<UIContestAmpBets> {
        return contestsRepository.updateAmpBetStatistics(id, updateAmpBet)
            .flowOn(dispatcherProvider.io)
    }

    override fun updateAmpBetExactScore(
        id: String,
        updateAmpBet: UpdateAmpBet,
    ): Flow<UIContestAmpBets> {
        return contestsRepository.updateAmpBetExactScore(id, updateAmpBet)
            .flowOn(dispatcherProvider.io)
    }

    override fun updateAmpBet1x2(
        id: String,
        updateAmpBet: UpdateAmpBet,
    ): Flow<UIContestAmpBets> {
        return contestsRepository.updateAmpBet1x2(id, updateAmpBet)
            .flowOn(dispatcherProvider.io)
    }

    override fun updateAmpBetWhoScope(
        id: String,
        updateAmpBet: UpdateAmpWhoScope,
    ): Flow<UIContestAmpBets> {
        return contestsRepository.updateAmpBetWhoScope(id, updateAmpBet)
            .flowOn(dispatcherProvider.io)
    }
}
