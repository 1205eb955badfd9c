/*
 * Creates contest bets by taking flows from ContestsRepository and applying flowOn with the io
 * dispatcher, so the repository work runs there rather than on the collector's context. Only
 * invoke wraps its flow in retryCall with the given repeatCount; the four Amp methods pass
 * repository flows through unchanged apart from the dispatcher.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.contests.UIContestAmpBets
import ru.syvevo.domain.model.contests.UIContestBets
import ru.syvevo.domain.model.contests.UICreateBetAmp
import ru.syvevo.domain.model.contests.UICreateBetStatisticsAmp
import ru.syvevo.domain.model.contests.UICreteBetRequestModel
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class CreteContestBetUseCaseImpl (
    private val contestsRepository: ContestsRepository,
    private val dispatcherProvider: CoroutineDispatcherProvider,
): CreteContestBetUseCase {
    /**
     * retryCall comes before flowOn, so every retried attempt also runs on io.
     */
    override fun invoke(
        uiCreteBetRequestModel: UICreteBetRequestModel,
        repeatCount: Long
    ): Flow<UIContestBets> {
        return contestsRepository.createBet(uiCreteBetRequestModel).retryCall(
            repeatCount = repeatCount
        ).flowOn(dispatcherProvider.io)
    }

    /**
     * No retry is applied, so the first failure reaches the collector.
     */
    override fun createAmpBetStatistics(uiCreateBet: UICreateBetStatisticsAmp): Flow<UIContestAmpBets> {
        return contestsRepository.createAmpBetStatistics(uiCreateBet).flowOn(dispatcherProvider.io)
    }

    override fun createAmpBetExactScore(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> {
        return contestsRepository.createAmpBetExactScore(uiCreateBetAmp).flowOn(dispatcherProvider.io)
    }

    override fun createAmpBet1x2(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> {
        return contestsRepository.createAmpBet1x2(uiCreateBetAmp).flowOn(dispatcherProvider.io)
    }

    /**
     * Delegates to the repository method spelled createAmpBetWhoScope.
     */
    override fun createAmpBetWhoScore(uiCreateBetAmp: UICreateBetAmp): Flow<UIContestAmpBets> {
        return contestsRepository.createAmpBetWhoScope(uiCreateBetAmp).flowOn(dispatcherProvider.io)
    }
}
